// Stand-in for CC (com.billy.cc.core.component), which no registry serves: calls addressed to a
// component name and an action go to the IComponent registered under that name (see
// registerComponent); an unknown name answers with an error result.
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final Map<String, Object> params;
    private final String callId;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private volatile CCResult result;

    CC(Builder builder) {
        this.componentName = builder.componentName;
        this.actionName = builder.actionName;
        this.context = builder.context;
        this.params = builder.params;
        this.callId = (componentName == null ? "" : componentName) + ":" + IDS.incrementAndGet();
    }

    public static void init(Application app) {
        application = app;
    }

    public static void registerComponent(IComponent component) {
        if (component != null && component.getName() != null) COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** A component sends the result of the call callId here. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.remove(callId);
        if (cc != null) cc.finish(result);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    /** The caller's context, else the application. */
    public Context getContext() {
        if (context != null) return context;
        if (application != null) return application;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls the component on this thread and returns its result; a component that answers later
     * leaves this call with a timeout result, and its answer goes nowhere.
     */
    public CCResult call() {
        dispatch();
        CCResult r = result;
        if (r == null) {
            PENDING.remove(callId);
            r = CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "no result yet");
        }
        return r;
    }

    /** Calls the component on the main thread; the callback gets the result where it is sent. */
    public void callAsync(IComponentCallback callback) {
        this.callback = callback;
        MAIN.post(this::dispatch);
    }

    /** Calls the component on the main thread; the callback gets the result on the main thread. */
    public void callAsyncCallbackOnMainThread(IComponentCallback callback) {
        this.callbackOnMainThread = true;
        callAsync(callback);
    }

    private void dispatch() {
        IComponent component = componentName == null ? null : COMPONENTS.get(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName));
            return;
        }
        PENDING.put(callId, this);
        boolean later;
        try {
            later = component.onCall(this);
        } catch (RuntimeException e) {
            PENDING.remove(callId);
            finish(CCResult.error(e.toString()));
            return;
        }
        if (!later && PENDING.remove(callId) != null) {
            finish(CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "the component sent no result"));
        }
    }

    private void finish(CCResult r) {
        if (result != null) return;
        result = r;
        final IComponentCallback cb = callback;
        if (cb == null) return;
        if (callbackOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> cb.onResult(this, r));
        } else {
            cb.onResult(this, r);
        }
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private final Map<String, Object> params = new HashMap<>();

        Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, Object> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
