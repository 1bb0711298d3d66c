// Stand-in for Jade: plain replacement, not the real one.
package snownee.jade.api.config;

public interface IPluginConfig {
}
