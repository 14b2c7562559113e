/*
 * Context wrapper built from a context and a package name, both passed straight to
 * PluginContextWrapper.
 */
package mobi.oneway.export.f;

import android.content.Context;

public class PackageNameContext extends PluginContextWrapper {

    public PackageNameContext(Context context, String packageName) {
        super(context, packageName);
    }
}
