/*
 * Reads an object's fields by reflection into PropertyEntity records of name, value and type, and
 * maps field types to storage type names. reflectProperties gets its fields from
 * getSuperAndChildFields, which joins the object's own declared fields with those of its direct
 * superclass through concatAll. getPropertyType stands alone.
 */
package com.selnorel.smart.excel.local;

import com.selnorel.smart.excel.entity.PropertyEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyWrapper{

    public static List<PropertyEntity> reflectProperties(Object t) throws IllegalArgumentException, IllegalAccessException{
        Field[] declaredFields = getSuperAndChildFields(t);
        List<PropertyEntity> propertyList = new ArrayList<>();
        // Fields arrive with the object's own class first, then its direct superclass; deeper
        // ancestors are not read. Static fields other than serialVersionUID are kept too.
        for (Field field : declaredFields) {
            if (field.isSynthetic()){
                continue;
            }
            if (field.getName().equals("serialVersionUID")){
                continue;
            }
            // Needed to read private fields; without it field.get throws IllegalAccessException.
            field.setAccessible(true);
            PropertyEntity p = new PropertyEntity();
            p.setName(field.getName());
            p.setValue(field.get(t));
            p.setType(field.getType());
            propertyList.add(p);
        }
        return propertyList;
    }

    /**
     * Any exception, such as a null o, is printed and an empty array is returned.
     */
    public static Field[] getSuperAndChildFields(Object o) {
        Field[] childFields = new Field[0];
        try {
            Class superClass = o.getClass().getSuperclass();
            childFields = superClass.getDeclaredFields();
            childFields = concatAll(new Field[0], o.getClass().getDeclaredFields(), childFields);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return childFields;
    }

    /**
     * Example: a first array of length 0 with rest arrays of lengths 3 and 2 gives totalLength 5,
     * and the two arrays are copied at offsets 0 and 3.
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
     * Unlisted types, such as char or short, fall back to TEXT like String.
     */
    public static String getPropertyType(Class<?> type) {
        if (type.equals(byte[].class)) {
            return "BLOB";
        } else if (type.equals(String.class)) {
            return "TEXT";
        } else if (type.equals(int.class) || type.equals(Integer.class)) {
            return "INTEGER";
        } else if (type.equals(long.class) || type.equals(Long.class)) {
            return "LONG";
        } else if (type.equals(float.class) || type.equals(Float.class) || type.equals(double.class) || type.equals(Double.class)) {
            return "REAL";
        } else if (type.equals(boolean.class) || type.equals(Boolean.class)) {
            return "BOOL";
        } else {
            return "TEXT";
        }
    }
}
