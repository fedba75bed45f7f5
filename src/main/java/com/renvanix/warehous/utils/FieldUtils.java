/*
 * Reflection helpers. getSuperAndChildFields joins the fields declared on an object's class and
 * its direct superclass through concatAll. getMethodName capitalises a field name so it can be
 * prefixed with get or set.
 */
package com.renvanix.warehous.utils;

import java.lang.reflect.Field;
import java.util.Arrays;

public class FieldUtils {
    /**
     * Only one level of inheritance is read. Fields of the object's own class come first, then
     * those of its direct superclass. Any exception, such as a null obj, is printed and an empty
     * array is returned.
     */
    public static Field[] getSuperAndChildFields(Object obj) {
        Field[] superAndChildFields = new Field[]{};

        try {
            Field[] superFields = obj.getClass().getSuperclass().getDeclaredFields();//父类属性
            Field[] begSFields = obj.getClass().getDeclaredFields();//子类属性

            superAndChildFields = concatAll(superAndChildFields, begSFields, superFields);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return superAndChildFields;
    }

    /**
     * Arrays.copyOf keeps the runtime array type of first. Lengths 0, 3 and 2 give a 5-element
     * result, filled in argument order.
     */
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 属性名首字母大写，用于拼接get、set方法名
     **/
    public static String getMethodName(String fildeName) {
        // "name" becomes "Name"; an empty string throws StringIndexOutOfBoundsException.
        return fildeName.substring(0, 1).toUpperCase() + fildeName.substring(1);
    }
}
