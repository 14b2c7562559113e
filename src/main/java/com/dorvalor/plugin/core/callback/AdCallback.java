/*
 * Callback for an async request: onStart comes first, then either onSuccess with a payload or
 * onFail.
 */
package com.dorvalor.plugin.core.callback;

public interface AdCallback {
    void onStart();
    void onSuccess(Object object);
    void onFail();
}
