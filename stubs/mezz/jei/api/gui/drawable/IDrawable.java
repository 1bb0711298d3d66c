// Stand-in for JEI: plain replacement, not the real one.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();
    int getHeight();
}
