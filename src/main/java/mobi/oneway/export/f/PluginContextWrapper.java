/*
 * Wraps a Context so callers see a chosen package name: getPackageName returns it, and application
 * and base contexts return wrapped in PackageNameContext with it.
 */
package mobi.oneway.export.f;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class PluginContextWrapper extends ContextWrapper {
    String packageName;
    Context delegateContext;

    public PluginContextWrapper(Context context, String packageName) {
        super(context);
        this.packageName = packageName;
    }

    public PluginContextWrapper(Context context, String packageName, Context delegateContext) {
        this(context, packageName);
        this.delegateContext = delegateContext;
    }

    @Override
    public Context getApplicationContext() {
        // Each call creates a new wrapper, so repeated calls return distinct objects.
        return new PackageNameContext(super.getApplicationContext(), packageName);
    }

    @Override
    public Context getBaseContext() {
        return new PackageNameContext(super.getBaseContext(), packageName);
    }

    @Override
    public PackageManager getPackageManager() {
        // Uses the delegate's package manager only when the three-argument constructor supplied a
        // non-null delegate.
        if (delegateContext != null) {
            return delegateContext.getPackageManager();
        }
        return super.getPackageManager();
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
