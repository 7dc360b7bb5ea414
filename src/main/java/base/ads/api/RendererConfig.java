package base.ads.api;

/**
 * How an adapter should draw a loaded ad; see NativeRendererConfig.
 */
public interface RendererConfig {
}
