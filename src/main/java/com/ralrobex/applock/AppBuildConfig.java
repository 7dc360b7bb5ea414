/*
 * Fixed build constants for a release, non-debug build and its package name.
 */
package com.ralrobex.applock;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.ralrobex.applock";
  public static final String BUILD_TYPE = "release";
}
