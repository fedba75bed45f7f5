/*
 * Builds, for one database connection, a set of per-entity DAOs that share this session and each
 * keep their own identity scope, then hands them out through getters. The constructor runs in
 * three fixed passes. It copies each template DaoConfig from the supplied map and gives the copy
 * an identity scope of the requested type. It then builds each DAO from its copy with this session
 * attached, and registers each DAO under its entity class with the base session. The config copies
 * stay held after construction so clear() can empty every identity scope at once, while callers
 * reach the DAOs through the getters.
 */
package com.renvanix.warehous.local.greendao;

import com.renvanix.warehous.entity.RemarkEntity;
import com.renvanix.warehous.modules.program.entity.CityEntity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.LineEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryDictionaryEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryEstEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryDestEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;
import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity, each with its own identity scope.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One per-session copy of each entity's DaoConfig. These copies own the identity scopes, which
     * is why they are kept as fields after construction and used again by clear().
     */
    private final DaoConfig remarkEntityDaoConfig;
    private final DaoConfig cityEntityDaoConfig;
    private final DaoConfig cityLineEntityDaoConfig;
    private final DaoConfig citySiteEntityDaoConfig;
    private final DaoConfig csigeEntityDaoConfig;
    private final DaoConfig dictionaryEntityDaoConfig;
    private final DaoConfig gnoSerialNumberEntityDaoConfig;
    private final DaoConfig lineEntityDaoConfig;
    private final DaoConfig pMemoryDictionaryEntityDaoConfig;
    private final DaoConfig pMemoryEstEntityDaoConfig;
    private final DaoConfig pMemoryPersonEntityDaoConfig;
    private final DaoConfig shipperEntityDaoConfig;
    private final DaoConfig siteEntityDaoConfig;
    private final DaoConfig dataDictionaryEntityDaoConfig;
    private final DaoConfig sMemoryDestEntityDaoConfig;
    private final DaoConfig sMemoryDictionaryEntityDaoConfig;
    private final DaoConfig sMemoryPersonEntityDaoConfig;
    private final DaoConfig saasSiteEntityDaoConfig;
    private final DaoConfig setEntityDaoConfig;

    /**
     * Each DAO is created once in the constructor and returned unchanged by its getter, so every
     * caller of one session shares the same DAO and its identity scope.
     */
    private final RemarkEntityDao remarkEntityDao;
    private final CityEntityDao cityEntityDao;
    private final CityLineEntityDao cityLineEntityDao;
    private final CitySiteEntityDao citySiteEntityDao;
    private final CsigeEntityDao csigeEntityDao;
    private final DictionaryEntityDao dictionaryEntityDao;
    private final GnoSerialNumberEntityDao gnoSerialNumberEntityDao;
    private final LineEntityDao lineEntityDao;
    private final PMemoryDictionaryEntityDao pMemoryDictionaryEntityDao;
    private final PMemoryEstEntityDao pMemoryEstEntityDao;
    private final PMemoryPersonEntityDao pMemoryPersonEntityDao;
    private final ShipperEntityDao shipperEntityDao;
    private final SiteEntityDao siteEntityDao;
    private final DataDictionaryEntityDao dataDictionaryEntityDao;
    private final SMemoryDestEntityDao sMemoryDestEntityDao;
    private final SMemoryDictionaryEntityDao sMemoryDictionaryEntityDao;
    private final SMemoryPersonEntityDao sMemoryPersonEntityDao;
    private final SaasSiteEntityDao saasSiteEntityDao;
    private final SetEntityDao setEntityDao;

    /**
     * The map must hold an entry for every DAO class read below. A missing key makes get return
     * null, and the following clone call then throws NullPointerException, aborting construction.
     * The type argument applies to every entity alike: for example, IdentityScopeType.Session
     * makes repeated loads of one key within this session return the same object, while None turns
     * that caching off.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which the DAOs use through their session
        // reference.
        super(db);

        // Cloning leaves the template in the map untouched, so several sessions built from one map
        // each get separate identity scopes instead of sharing cached entities.
        remarkEntityDaoConfig = daoConfigMap.get(RemarkEntityDao.class).clone();
        remarkEntityDaoConfig.initIdentityScope(type);

        cityEntityDaoConfig = daoConfigMap.get(CityEntityDao.class).clone();
        cityEntityDaoConfig.initIdentityScope(type);

        cityLineEntityDaoConfig = daoConfigMap.get(CityLineEntityDao.class).clone();
        cityLineEntityDaoConfig.initIdentityScope(type);

        citySiteEntityDaoConfig = daoConfigMap.get(CitySiteEntityDao.class).clone();
        citySiteEntityDaoConfig.initIdentityScope(type);

        csigeEntityDaoConfig = daoConfigMap.get(CsigeEntityDao.class).clone();
        csigeEntityDaoConfig.initIdentityScope(type);

        dictionaryEntityDaoConfig = daoConfigMap.get(DictionaryEntityDao.class).clone();
        dictionaryEntityDaoConfig.initIdentityScope(type);

        gnoSerialNumberEntityDaoConfig = daoConfigMap.get(GnoSerialNumberEntityDao.class).clone();
        gnoSerialNumberEntityDaoConfig.initIdentityScope(type);

        lineEntityDaoConfig = daoConfigMap.get(LineEntityDao.class).clone();
        lineEntityDaoConfig.initIdentityScope(type);

        pMemoryDictionaryEntityDaoConfig = daoConfigMap.get(PMemoryDictionaryEntityDao.class).clone();
        pMemoryDictionaryEntityDaoConfig.initIdentityScope(type);

        pMemoryEstEntityDaoConfig = daoConfigMap.get(PMemoryEstEntityDao.class).clone();
        pMemoryEstEntityDaoConfig.initIdentityScope(type);

        pMemoryPersonEntityDaoConfig = daoConfigMap.get(PMemoryPersonEntityDao.class).clone();
        pMemoryPersonEntityDaoConfig.initIdentityScope(type);

        shipperEntityDaoConfig = daoConfigMap.get(ShipperEntityDao.class).clone();
        shipperEntityDaoConfig.initIdentityScope(type);

        siteEntityDaoConfig = daoConfigMap.get(SiteEntityDao.class).clone();
        siteEntityDaoConfig.initIdentityScope(type);

        dataDictionaryEntityDaoConfig = daoConfigMap.get(DataDictionaryEntityDao.class).clone();
        dataDictionaryEntityDaoConfig.initIdentityScope(type);

        sMemoryDestEntityDaoConfig = daoConfigMap.get(SMemoryDestEntityDao.class).clone();
        sMemoryDestEntityDaoConfig.initIdentityScope(type);

        sMemoryDictionaryEntityDaoConfig = daoConfigMap.get(SMemoryDictionaryEntityDao.class).clone();
        sMemoryDictionaryEntityDaoConfig.initIdentityScope(type);

        sMemoryPersonEntityDaoConfig = daoConfigMap.get(SMemoryPersonEntityDao.class).clone();
        sMemoryPersonEntityDaoConfig.initIdentityScope(type);

        saasSiteEntityDaoConfig = daoConfigMap.get(SaasSiteEntityDao.class).clone();
        saasSiteEntityDaoConfig.initIdentityScope(type);

        // The DAO classes read here have to match the map handed in. Adding an entity means adding
        // a clone with its scope here, a DAO construction, a registration and a clearIdentityScope
        // call in clear().
        setEntityDaoConfig = daoConfigMap.get(SetEntityDao.class).clone();
        setEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes the
        // scope from its config when constructed; passing this ties each DAO to this session.
        remarkEntityDao = new RemarkEntityDao(remarkEntityDaoConfig, this);
        cityEntityDao = new CityEntityDao(cityEntityDaoConfig, this);
        cityLineEntityDao = new CityLineEntityDao(cityLineEntityDaoConfig, this);
        citySiteEntityDao = new CitySiteEntityDao(citySiteEntityDaoConfig, this);
        csigeEntityDao = new CsigeEntityDao(csigeEntityDaoConfig, this);
        dictionaryEntityDao = new DictionaryEntityDao(dictionaryEntityDaoConfig, this);
        gnoSerialNumberEntityDao = new GnoSerialNumberEntityDao(gnoSerialNumberEntityDaoConfig, this);
        lineEntityDao = new LineEntityDao(lineEntityDaoConfig, this);
        pMemoryDictionaryEntityDao = new PMemoryDictionaryEntityDao(pMemoryDictionaryEntityDaoConfig, this);
        pMemoryEstEntityDao = new PMemoryEstEntityDao(pMemoryEstEntityDaoConfig, this);
        pMemoryPersonEntityDao = new PMemoryPersonEntityDao(pMemoryPersonEntityDaoConfig, this);
        shipperEntityDao = new ShipperEntityDao(shipperEntityDaoConfig, this);
        siteEntityDao = new SiteEntityDao(siteEntityDaoConfig, this);
        dataDictionaryEntityDao = new DataDictionaryEntityDao(dataDictionaryEntityDaoConfig, this);
        sMemoryDestEntityDao = new SMemoryDestEntityDao(sMemoryDestEntityDaoConfig, this);
        sMemoryDictionaryEntityDao = new SMemoryDictionaryEntityDao(sMemoryDictionaryEntityDaoConfig, this);
        sMemoryPersonEntityDao = new SMemoryPersonEntityDao(sMemoryPersonEntityDaoConfig, this);
        saasSiteEntityDao = new SaasSiteEntityDao(saasSiteEntityDaoConfig, this);
        setEntityDao = new SetEntityDao(setEntityDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. Session-level calls
        // that take an entity object, such as insert or delete, look up the DAO by the object's
        // class, so an entity class left out here would fail in those calls.
        registerDao(RemarkEntity.class, remarkEntityDao);
        registerDao(CityEntity.class, cityEntityDao);
        registerDao(CityLineEntity.class, cityLineEntityDao);
        registerDao(CitySiteEntity.class, citySiteEntityDao);
        registerDao(CsigeEntity.class, csigeEntityDao);
        registerDao(DictionaryEntity.class, dictionaryEntityDao);
        registerDao(GnoSerialNumberEntity.class, gnoSerialNumberEntityDao);
        registerDao(LineEntity.class, lineEntityDao);
        registerDao(PMemoryDictionaryEntity.class, pMemoryDictionaryEntityDao);
        registerDao(PMemoryEstEntity.class, pMemoryEstEntityDao);
        registerDao(PMemoryPersonEntity.class, pMemoryPersonEntityDao);
        registerDao(ShipperEntity.class, shipperEntityDao);
        registerDao(SiteEntity.class, siteEntityDao);
        registerDao(DataDictionaryEntity.class, dataDictionaryEntityDao);
        registerDao(SMemoryDestEntity.class, sMemoryDestEntityDao);
        registerDao(SMemoryDictionaryEntity.class, sMemoryDictionaryEntityDao);
        registerDao(SMemoryPersonEntity.class, sMemoryPersonEntityDao);
        registerDao(SaasSiteEntity.class, saasSiteEntityDao);
        registerDao(SetEntity.class, setEntityDao);
    }
    
    /**
     * Empties the identity scope of every entity config, so later loads build fresh objects from
     * the database instead of returning instances cached earlier in this session. The DAOs and the
     * database rows are left as they are, and objects already handed out remain with their holders
     * but are no longer tied to their keys.
     */
    public void clear() {
        remarkEntityDaoConfig.clearIdentityScope();
        cityEntityDaoConfig.clearIdentityScope();
        cityLineEntityDaoConfig.clearIdentityScope();
        citySiteEntityDaoConfig.clearIdentityScope();
        csigeEntityDaoConfig.clearIdentityScope();
        dictionaryEntityDaoConfig.clearIdentityScope();
        gnoSerialNumberEntityDaoConfig.clearIdentityScope();
        lineEntityDaoConfig.clearIdentityScope();
        pMemoryDictionaryEntityDaoConfig.clearIdentityScope();
        pMemoryEstEntityDaoConfig.clearIdentityScope();
        pMemoryPersonEntityDaoConfig.clearIdentityScope();
        shipperEntityDaoConfig.clearIdentityScope();
        siteEntityDaoConfig.clearIdentityScope();
        dataDictionaryEntityDaoConfig.clearIdentityScope();
        sMemoryDestEntityDaoConfig.clearIdentityScope();
        sMemoryDictionaryEntityDaoConfig.clearIdentityScope();
        sMemoryPersonEntityDaoConfig.clearIdentityScope();
        saasSiteEntityDaoConfig.clearIdentityScope();
        setEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor; the fields are final, so every call
     * returns the same instance for the life of the session.
     */
    public RemarkEntityDao getRemarkEntityDao() {
        return remarkEntityDao;
    }

    public CityEntityDao getCityEntityDao() {
        return cityEntityDao;
    }

    public CityLineEntityDao getCityLineEntityDao() {
        return cityLineEntityDao;
    }

    public CitySiteEntityDao getCitySiteEntityDao() {
        return citySiteEntityDao;
    }

    public CsigeEntityDao getCsigeEntityDao() {
        return csigeEntityDao;
    }

    public DictionaryEntityDao getDictionaryEntityDao() {
        return dictionaryEntityDao;
    }

    public GnoSerialNumberEntityDao getGnoSerialNumberEntityDao() {
        return gnoSerialNumberEntityDao;
    }

    public LineEntityDao getLineEntityDao() {
        return lineEntityDao;
    }

    public PMemoryDictionaryEntityDao getPMemoryDictionaryEntityDao() {
        return pMemoryDictionaryEntityDao;
    }

    public PMemoryEstEntityDao getPMemoryEstEntityDao() {
        return pMemoryEstEntityDao;
    }

    public PMemoryPersonEntityDao getPMemoryPersonEntityDao() {
        return pMemoryPersonEntityDao;
    }

    public ShipperEntityDao getShipperEntityDao() {
        return shipperEntityDao;
    }

    public SiteEntityDao getSiteEntityDao() {
        return siteEntityDao;
    }

    public DataDictionaryEntityDao getDataDictionaryEntityDao() {
        return dataDictionaryEntityDao;
    }

    public SMemoryDestEntityDao getSMemoryDestEntityDao() {
        return sMemoryDestEntityDao;
    }

    public SMemoryDictionaryEntityDao getSMemoryDictionaryEntityDao() {
        return sMemoryDictionaryEntityDao;
    }

    public SMemoryPersonEntityDao getSMemoryPersonEntityDao() {
        return sMemoryPersonEntityDao;
    }

    public SaasSiteEntityDao getSaasSiteEntityDao() {
        return saasSiteEntityDao;
    }

    public SetEntityDao getSetEntityDao() {
        return setEntityDao;
    }

}
