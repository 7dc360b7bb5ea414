/*
 * Callback contract shared by anchor nodes and the helpers that compute them.
 */
package app.ads.support;

/** Something to tell when an anchor it depends on has been resolved. */
interface AnchorDependency {
    void resolve(AnchorDependency dependency);
}
