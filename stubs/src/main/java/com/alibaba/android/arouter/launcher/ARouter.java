// Stand-in for the ARouter runtime (com.alibaba:arouter-api) launcher. Routes come from the classes
// that the arouter-compiler annotation processor generates for module "app"
// (com.alibaba.android.arouter.routes.ARouter$$Root$$app and ARouter$$Providers$$app), loaded by
// name; @Autowired fields are filled by the <Class>$$ARouter$$Autowired injectors. The app declares
// no interceptors, so no navigation is interrupted.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String MODULE = "app";
    private static final ARouter INSTANCE = new ARouter();

    private Context context;
    private Map<String, RouteMeta> routes;
    private final Map<String, RouteMeta> providers = new HashMap<>();
    private final Map<Class<?>, IProvider> providerInstances = new HashMap<>();

    /**
     * This init only keeps the application. ARouter's init also loads the route roots of every
     * module, while this stub reads only module app's tables, on the first navigation.
     */
    public static void init(Application application) {
        INSTANCE.context = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object thiz) {
        try {
            ((ISyringe) Class.forName(thiz.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(thiz);
        } catch (ReflectiveOperationException e) {
            Log.w("ARouter", "no autowired injector for " + thiz.getClass().getName(), e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The provider registered for a service type, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        loadRoutes();
        RouteMeta meta = providers.get(service.getName());
        if (meta == null) return null;
        IProvider provider = providerInstances.get(meta.getDestination());
        if (provider == null) {
            try {
                provider = (IProvider) meta.getDestination().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make provider " + meta.getDestination(), e);
            }
            provider.init(context);
            providerInstances.put(meta.getDestination(), provider);
        }
        return (T) provider;
    }

    /** Starts the activity registered for the postcard's path. */
    public Object navigation(Context from, Postcard postcard, NavigationCallback callback) {
        RouteMeta meta;
        synchronized (this) {
            loadRoutes();
            meta = routes.get(postcard.getPath());
        }
        // Only activity routes are started here. A provider or fragment path, which ARouter would
        // turn into its instance, is reported lost and gives null.
        if (meta == null || meta.getType() != RouteType.ACTIVITY) {
            Log.w("ARouter", "no activity route for " + postcard.getPath());
            if (callback != null) callback.onLost(postcard);
            return null;
        }
        if (callback != null) callback.onFound(postcard);
        final Context start = from != null ? from : context;
        final Intent intent = new Intent(start, meta.getDestination()).putExtras(postcard.getExtras());
        if (!(start instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> start.startActivity(intent));
        }
        if (callback != null) callback.onArrival(postcard);
        return null;
    }

    private void loadRoutes() {
        if (routes != null) return;
        routes = new HashMap<>();
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName(ROUTES + "Root$$" + MODULE).getDeclaredConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getDeclaredConstructor().newInstance().loadInto(routes);
            }
            ((IProviderGroup) Class.forName(ROUTES + "Providers$$" + MODULE).getDeclaredConstructor().newInstance()).loadInto(providers);
        } catch (ReflectiveOperationException e) {
            Log.w("ARouter", "no generated route tables", e);
        }
    }
}
