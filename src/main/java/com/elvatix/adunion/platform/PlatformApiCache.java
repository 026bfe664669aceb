package com.elvatix.adunion.platform;

import com.elvatix.adunion.config.AdConfig;

import java.lang.reflect.Constructor;
import java.util.WeakHashMap;

/**
 * this class will provide a class T instance<br>
 * <p>
 * 这个类会创建一个T泛型对象<br>
 * 使用WeakHashMap缓存创建好的api，以便下次使用<br>
 * <p>
 *
 */
public abstract class PlatformApiCache<T> {

    /**
     * Weak keys: an entry may be dropped once no strong reference to its key remains, so two
     * lookups of the same key can yield different instances.
     */
    private WeakHashMap<String, T> cache = new WeakHashMap<String, T>();

    /**
     * 返回对应key下的api
     */
    protected T getOrCreate(String key, String className, Class<T> parent) throws Exception {
        T result = null;
        // A null value counts as missing, so an instance is created and stored again.
        if (cache.get(key) == null) {
            result = createInstance(className, parent);
            cache.put(key, result);
        } else {
            result = cache.get(key);
        }
        return result;
    }

    protected T getCached(String key) {
        return cache.get(key);
    }

    /**
     * resolve return which platform to create with key
     *
     * @return positionData with platform
     */
    protected abstract AdConfig resolvePlatform(String key);

    /**
     * create target platform with key
     */
    public abstract T createApi(String key);

    /**
     * 创建className对应的实例，className需要继承自parent,传入的className不完全兼容时会抛异常
     */
    protected T createInstance(String className, Class<T> parent) throws Exception {
        // Throws if the class is absent, is not a subtype of parent, or has no no-arg constructor.
        Class<? extends T> impClass = Class.forName(className).asSubclass(parent);
        Constructor<? extends T> constructor = impClass.getDeclaredConstructor();
        // Lets a non-public no-arg constructor be used.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
