// Stand-in for JEI: plain replacement, not the real one.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
