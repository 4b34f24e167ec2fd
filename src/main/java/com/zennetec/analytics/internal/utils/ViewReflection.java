package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.analytics.internal.layers.detection.base.CallbackWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Reflection helpers for reading and replacing framework internals.
 */
public final class ViewReflection {

    /**
     * Reads the touch listener of the given view through an intermediate
     * object. Returns null if anything fails.
     */
    public static View.OnTouchListener getTouchListener(View targetView) {
        try {
            Object intermediate = ReflectionUtils.getField(targetView, SetMultiMap.decodeString(""));

            return (View.OnTouchListener) ReflectionUtils.getField(intermediate,
                    SetMultiMap.decodeString(""));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads an array field of the given window.
     *
     * @param window the window
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public static Object[] getWindowFieldArray(Window window) throws NoSuchFieldException, IllegalAccessException {
        return (Object[]) ReflectionUtils.getField(window, SetMultiMap.decodeString(""));
    }

    public static Object readDispatcherField(Object fieldVal) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(fieldVal, SetMultiMap.decodeString(""));
    }

    /**
     * Looks up a declared field of the view's class by reflection and returns its value.
     */
    public static Object readViewField(View fragmentView) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String methodName = SetMultiMap.decodeString("");
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        Field field = (Field) Class.class
                .getDeclaredMethod(
                        methodName,
                        paramTypes
                )
                .invoke(
                        fragmentView.getClass(),
                        SetMultiMap.decodeString("")
                );

        field.setAccessible(true);

        return field.get(fragmentView);
    }

    public static List<View> getViewList(Object fieldVal) throws NoSuchFieldException, IllegalAccessException {
        @SuppressWarnings("unchecked")
        List<View> viewList =
                (List<View>) ReflectionUtils.getField(fieldVal, SetMultiMap.decodeString(""));

        return viewList;
    }

    public static List<ViewListenerBinder> getViewWrappers(Object listFieldVal) throws NoSuchFieldException, IllegalAccessException {
        List<?> rawList = (List<?>) ReflectionUtils.getField(listFieldVal, SetMultiMap.decodeString(""));

        return CollectionUtils.mapList(rawList, ViewListenerBinder::new);
    }

    public static View.OnTouchListener getTouchListenerField(Object viewWrapper) throws NoSuchFieldException, IllegalAccessException {
        return (View.OnTouchListener) ReflectionUtils.getField(viewWrapper, SetMultiMap.decodeString(""));
    }

    public static Window.Callback unwrapCallback(Window.Callback windowCallback) throws NoSuchFieldException, IllegalAccessException {
        return (Window.Callback) ReflectionUtils.getField(windowCallback, SetMultiMap.decodeString(""));
    }

    /**
     * Stores the inner callback in a field of the given callback.
     * Returns false if the field could not be set.
     */
    public static boolean setWrappedCallback(Window.Callback windowCallback, Window.Callback innerCallback) {
        try {
            ReflectionUtils.setFieldValue(windowCallback, SetMultiMap.decodeString(""), innerCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Wraps the activity's window callback with the given wrapper
     * and installs the wrapped callback in its place.
     */
    public static WindowCallbackHook wrapWindowCallback(Activity activity, CallbackWrapper wrapper) {
        try {
            Object outer = ReflectionUtils.getField(activity, SetMultiMap.decodeString(""));

            Object holder = ReflectionUtils.getField(outer, SetMultiMap.decodeString(""));

            Window.Callback callback = (Window.Callback) ReflectionUtils.getField(holder, SetMultiMap.decodeString(""));

            WindowCallbackHook fakeCallback = wrapper.wrap(activity.getWindow(), callback);


            ReflectionUtils.setFieldValue(holder, SetMultiMap.decodeString(""), fakeCallback);

            return fakeCallback;

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readWrappedField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readHandlerField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readListenerField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readCallbackField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readTargetField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Invokes a method of the given view by reflection and returns its result.
     * @param target The view to read from.
     */
    public static Object invokeNoArgMethod(View target) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return ReflectionUtils.invokeMethod(target, SetMultiMap.decodeString(""), null);
    }

    /**
     * Invokes a method of the given object with {@code false} as its argument.
     * @param view The object to update.
     */
    public static void clearFlag(Object view) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ReflectionUtils.invokeMethodInferred(view, SetMultiMap.decodeString(""), 1, false);
    }

    /**
     * Reads a field of the given object.
     * @param field The object to read from.
     */
    public static Object readNestedField(Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getField(field, SetMultiMap.decodeString(""));
    }

    /**
     * Invokes a method on the given list view
     * and returns its integer result.
     * @param colView The object to invoke the method on.
     * @param scrollArg The argument to pass to the method.
     */
    public static int invokeIntMethod(AbsListView colView, Object scrollArg) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (int) ReflectionUtils.invokeMethodInferred(colView, SetMultiMap.decodeString(""), 1, scrollArg);
    }

    /**
     * Reads a view field of the given object.
     * @param hColView The object to read from.
     */
    public static View getViewField(Object hColView) throws NoSuchFieldException, IllegalAccessException {
        return (View) ReflectionUtils.getField(hColView, SetMultiMap.decodeString(""));
    }

    /**
     * Gets a ViewGroup reached from the given activity's
     * support action bar.
     * @param activity The activity whose action bar is read.
     */
    public static ViewGroup getActionBarParent(Activity activity) {
        try {
            androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;

            ActionBar actionBar = appCompatActivity.getSupportActionBar();

            Object defaultAppDelegate = ReflectionUtils.getField(actionBar, SetMultiMap.decodeString(""));

            return (ViewGroup) ReflectionUtils.getField(defaultAppDelegate, SetMultiMap.decodeString(""));

        } catch (Throwable t) {

            t.printStackTrace();

            return null;
        }
    }
}
