package com.valretix.platform.proxy;

import com.valretix.common.utils.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 动态代理到真实类的入口处理类，用于将动态代理的类转发到真实的类中调用
 */
public class ProxyInvokeHandler implements InvocationHandler {

    /**
     * 日志 TAG
     */
    private static final String TAG = "ValretixAds_ProxyInvokeHandler";
    /**
     * 代理方法会被转发到这个对象上的同名方法
     */
    private Object target;

    /**
     * Proxies are defined in the class loader that loaded this class, so every interface in
     * classes must be visible to it.
     */
    public static Object newProxyInstance(Class<?>[] classes, InvocationHandler invocationHandler) {
        return Proxy.newProxyInstance(ProxyInvokeHandler.class.getClassLoader(),
                classes, invocationHandler);
    }

    /**
     * 构造方法
     *
     * @param target 真实类的对象，代理的方法将会调用这个对象的同名方法
     */
    public ProxyInvokeHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        LogUtil.d(TAG, "proxy invoke method #" + method.getName());
        try {
            // getMethod finds the target's public methods, inherited ones included, matched by
            // name and parameter types.
            Method targetMethod = target.getClass().getMethod(method.getName(), method.getParameterTypes());
            return targetMethod.invoke(target, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw e;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw e;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            // The caller gets the target's own exception, as a direct call would throw it.
            throw e.getCause();
        }
    }

}
