/*
 * Loads print templates and their model entities from the local database into the templateEntities
 * cache. It then groups the requested print types by device address into wrappers, each given a
 * presenter chosen from the device model. One of the init methods must run before
 * getPrinterWrappers, because each PrinterTypeEntity takes its template from the cache and gets
 * null when the template was never loaded. All state sits in public mutable fields that callers
 * can read or replace directly.
 */
package com.selnorel.smart.printer.modules.main.cart.base;

import android.content.Context;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.cart.model.presenter.ModelCartBasePresenter;
import com.selnorel.smart.printer.modules.main.cart.model.presenter.ModelCartZKPrsenter;

import java.util.ArrayList;
import java.util.List;

public class PrinterCartBaseProcess {

    public List<PrinterCartBaseWrapper> printerBaseWrappers;
    /**
     * This cache is filled by init and read by getTemplateEntity. A template is found by comparing
     * its number with a type's template id.
     */
    public List<TemplateEntity> templateEntities = new ArrayList<>();
    public CartDataEntity cartDataEntity;

    public int printerProcessStatus;

    public boolean isBatchPrintFinish;
    public boolean isBatchPrint;

    /**
     * This overload adds to the existing cache and leaves cartDataEntity unchanged. Only templates
     * missing from the cache are queried, and the database is opened only when at least one is
     * missing, then closed after the loop.
     */
    public void init(Context context, List<SetTypeEntity> setTypeEntities) {
        //已存在不需要再更新模板
        List<SetTypeEntity> lastEntities = new ArrayList<>();
        for (SetTypeEntity setTypeEntity : setTypeEntities) {
            if (getTemplateEntity(setTypeEntity.getTemplateId()) == null) {
                lastEntities.add(setTypeEntity);
            }
        }
        if (lastEntities.size() != 0) {
            // The database is selected by the current user's company id, so PrinterManager must
            // already hold a user entity.
            DataBaseWrapper.getInstance().init(context,
                    PrinterManager.getInstance().getUserEntity().getCompanyId());
            DataBaseWrapper.getInstance().open();

            for (SetTypeEntity setTypeEntity : lastEntities) {
                TemplateEntity templateEntity = DataBaseWrapper.getInstance().getDataBaseSqlite()
                        .queryTemplateEntity(setTypeEntity.getTemplateId());
                // A template not found in the database is skipped, so later lookups for that type
                // return null.
                if (templateEntity != null) {
                    templateEntity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite()
                            .queryModelEntity(templateEntity.getNumber()));
                    templateEntities.add(templateEntity);
                }
            }
            DataBaseWrapper.getInstance().close();
        }
    }

    public void init(Context context, CartDataEntity cartDataEntity
            , List<SetTypeEntity> setTypeEntities) {
        this.cartDataEntity = cartDataEntity;
        // The cache is cleared first, so every type's template is queried again. Two types sharing
        // a template id are both queried, which adds that template twice; lookups return the first
        // copy.
        templateEntities.clear();

        List<SetTypeEntity> lastEntities = new ArrayList<>();
        for (SetTypeEntity setTypeEntity : setTypeEntities) {
            if (getTemplateEntity(setTypeEntity.getTemplateId()) == null) {
                lastEntities.add(setTypeEntity);
            }
        }
        if (lastEntities.size() != 0) {
            DataBaseWrapper.getInstance().init(context,
                    PrinterManager.getInstance().getUserEntity().getCompanyId());
            DataBaseWrapper.getInstance().open();

            for (SetTypeEntity setTypeEntity : lastEntities) {
                TemplateEntity templateEntity = DataBaseWrapper.getInstance().getDataBaseSqlite()
                        .queryTemplateEntity(setTypeEntity.getTemplateId());
                if (templateEntity != null) {
                    templateEntity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite()
                            .queryModelEntity(templateEntity.getNumber()));
                    templateEntities.add(templateEntity);
                }
            }
            DataBaseWrapper.getInstance().close();
        }
    }

    /**
     * Linear scan that returns the first cached template whose number equals the given value, or
     * null if none does.
     */
    TemplateEntity getTemplateEntity(long templateNum) {
        for (TemplateEntity tempalteEntity : templateEntities) {
            if (tempalteEntity.getNumber() == templateNum) {
                return tempalteEntity;
            }
        }
        return null;
    }

    public List<PrinterCartBaseWrapper> getPrinterWrappers(List<SetTypeEntity> templateTypes) {

        List<PrinterCartBaseWrapper> baseWrappers = new ArrayList<>();

        // Addresses keep first-seen order. For example, types A@x, B@y and C@x give wrappers x[A,
        // C] and y[B].
        List<String> addresses = new ArrayList<>();
        for (SetTypeEntity setTypeEntity : templateTypes) {
            if (!addresses.contains(setTypeEntity.getDeviceAddress())) {
                addresses.add(setTypeEntity.getDeviceAddress());
            }
        }

        for (String address : addresses) {
            List<PrinterTypeEntity> printerTypeEntities = new ArrayList<>();
            for (SetTypeEntity setTypeEntity : templateTypes) {
                if (address.equals(setTypeEntity.getDeviceAddress())) {
                    PrinterTypeEntity printerTypeEntity = new PrinterTypeEntity();
                    printerTypeEntity.setTypeName(setTypeEntity.getTypeName());
                    printerTypeEntity.setTemplateEntity(getTemplateEntity(setTypeEntity.getTemplateId()));
                    printerTypeEntity.setModel(setTypeEntity.getDeviceMode());
                    printerTypeEntity.setAddress(setTypeEntity.getDeviceAddress());
                    printerTypeEntity.setDeviceName(setTypeEntity.getDeviceName());
                    printerTypeEntities.add(printerTypeEntity);
                }
            }
            if (printerTypeEntities.size() > 0) {
                PrinterCartBaseWrapper baseWrapper = new PrinterCartBaseWrapper();
                // The wrapper's address, model and device name come from the group's first entity.
                // Every entity in the group has the same address, but the model and name are
                // copied from that first one only.
                baseWrapper.setMacAddress(printerTypeEntities.get(0).getAddress());
                baseWrapper.setModel(printerTypeEntities.get(0).getModel());
                baseWrapper.setDeviceName(printerTypeEntities.get(0).getDeviceName());
                baseWrapper.setPrinterTypeEntities(printerTypeEntities);
                baseWrapper.setPresenter(getModelPresenter(baseWrapper.getModel()));
                baseWrappers.add(baseWrapper);
            }
        }
        return baseWrappers;
    }

    /**
     * Each model string maps to an index, but only K1 and K2 (indices 0 and 1) produce a
     * presenter, a new ModelCartZKPrsenter on every call. Every other model, listed or not,
     * returns null, so a wrapper can end up with no presenter.
     */
    public ModelCartBasePresenter getModelPresenter(String model) {
        int page = -1;
        switch (model) {
            case "K0":
                page = 8;
                break;
            case "K1":
                page = 0;
                break;
            case "K2":
                page = 1;
                break;
            case "K3":
                page = 2;
                break;
            case "K4":
                page = 3;
                break;
            case "K5":
                page = 4;
                break;
            case "K6":
                page = 5;
                break;
            case "K7":
                page = 6;
                break;
            case "K8":
                page = 7;
                break;
            case "K9":
                page = 9;
                break;
        }

        if (page == 0 || page == 1) {
            return new ModelCartZKPrsenter();
        }

        return null;
    }

    public void setDataEntity(CartDataEntity entity) {
        cartDataEntity = entity;
    }

    /**
     * Returns the public field as callers last set it. Nothing in this class assigns it.
     */
    public List<PrinterCartBaseWrapper> getPrinterBaseWrappers() {
        return printerBaseWrappers;
    }

}
