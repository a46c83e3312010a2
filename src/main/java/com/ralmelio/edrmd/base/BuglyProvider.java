/*
 * FileProvider subclass with no members, so it gives FileProvider's behaviour under a separate
 * class name.
 */
package com.ralmelio.edrmd.base;

import android.support.v4.content.FileProvider;

public class BuglyProvider extends FileProvider {
}
