/*
 * Null-tolerant list helpers, where null counts as empty and gives size 0.
 */
package com.selnorel.smart.excel.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtil{

    @SafeVarargs
    public static <T> List<T> asList(T... params) {
        // Copies into a new ArrayList so the result can grow, unlike Arrays.asList.
        return null == params ? null : new ArrayList<>(Arrays.asList(params));
    }

    public static <T> boolean isEmpty(List<T> list){
        return null==list || list.isEmpty();
    }

    /**
     * False for a null element or an empty or null list.
     */
    public static <T> boolean inArray(T t, List<T> list){
        return null!=t && !isEmpty(list) && list.contains(t);
    }

    @SafeVarargs
    public static <T> void addAll(List<T> list, T... params) {
        list.addAll(Arrays.asList(params));
    }

    public static <T> int size(List<T> list){
        return !isEmpty(list)?list.size():0;
    }

}
