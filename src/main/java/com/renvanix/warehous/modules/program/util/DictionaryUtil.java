/*
 * Reads the dictionary entries of one type from the local greenDAO database and returns their
 * IName values as a string array, in the order the query returns them. The second overload puts
 * caller-supplied items ahead of the database names, for example so that a fixed choice heads a
 * list.
 */
package com.renvanix.warehous.modules.program.util;

import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DictionaryUtil {
    public static String[] getData(int dictionary_type) {
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(dictionary_type));
        List<DictionaryEntity> list = queryBuilder.list();
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getIName();
        }
        return items;
    }

    public static String[] getData(int dictionary_type, String[] objs) {
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        WhereCondition condition = DictionaryEntityDao.Properties.Type.eq(dictionary_type);
        queryBuilder.where(condition);
        List<DictionaryEntity> list = queryBuilder.list();

        // The array holds both sources: two caller items and three rows give five slots, with the
        // caller items at 0–1 and the names at 2–4.
        String[] items = new String[list.size() + objs.length];

        for (int i = 0; i < objs.length; i++) {
            items[i] = objs[i];
        }
        int length = objs.length;
        for (int i = 0; i < list.size(); i++) {
            items[i + length] = list.get(i).getIName();
        }

        return items;
    }
}
