/*
 * Loads print templates for a list of set types and groups those set types into one wrapper per
 * device address, each wrapper carrying a presenter chosen from the device model code. Templates
 * are cached in templateEntities, and either init overload queries the database only for template
 * ids not already cached, attaching each template's model entities before caching it.
 * getPrinterWrappers reads that cache, so init must run first or the type entities it builds get a
 * null template. Subclasses print with the shared dataEntity through the wrappers they keep in
 * printerBaseWrappers.
 */
package com.selnorel.smart.printer.modules.main.printer.base;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelBasePresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelHYPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelIDATAPrsenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelJBCpclPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelJBPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelJPPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelJQPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelSPRTPrsenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelXYPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelZKPrsenter;

import java.util.ArrayList;
import java.util.List;

public class PrinterBaseProcess {

     /**
      * Payload handed to the presenters when printing; it is set by the three-argument init or
      * setDataEntity and stays null otherwise.
      */
     public DataEntity dataEntity;

     public int printerProcessStatus;
     /**
      * Left null here; a subclass fills it, for example from getPrinterWrappers.
      */
     public List<PrinterBaseWrapper> printerBaseWrappers;
     /**
      * Cache of loaded templates, matched by template number against a set type's template id;
      * nothing removes entries, so repeated init calls reuse what is already loaded.
      */
     public List<TemplateEntity> templateEntities = new ArrayList<>();

     public boolean isBatchPrint;
     public boolean isBatchPrintFinish;

     /**
      * If every template id is already cached, the database is never opened; ids with no stored
      * template are skipped, and their set types later map to a null template.
      */
     public void init(Context context, List<SetTypeEntity> setTypeEntities){
          List<SetTypeEntity> templateUnSetEntities = new ArrayList<>();
          for(SetTypeEntity setTypeEntity:setTypeEntities){
               // A first pass collects only uncached ids, so the database is opened at most once
               // per call and only when something is missing.
               if(getTemplateEntity(setTypeEntity.getTemplateId())==null){
                    templateUnSetEntities.add(setTypeEntity);
               }
          }
          if(templateUnSetEntities.size()!=0){
               // The database is scoped to the current user's company id, so PrinterManager must
               // already hold a user entity before init runs.
               DataBaseWrapper.getInstance().init(context,PrinterManager.getInstance().getUserEntity().getCompanyId());
               DataBaseWrapper.getInstance().open();
               for(SetTypeEntity setTypeEntity:templateUnSetEntities){
                    TemplateEntity templateEntity = DataBaseWrapper.getInstance().getDataBaseSqlite().queryTemplateEntity(setTypeEntity.getTemplateId());
                    if(templateEntity!=null){
                         // Model entities are looked up by the template's number, the same value
                         // getTemplateEntity compares against template ids.
                         templateEntity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(templateEntity.getNumber()));
                         templateEntities.add(templateEntity);
                    }
               }
               DataBaseWrapper.getInstance().close();
          }
     }

     /**
      * Loads templates the same way as the two-argument init and also stores the data entity that
      * later print calls send.
      */
     public void init(Context context, DataEntity dataEntity, List<SetTypeEntity> setTypeEntities){
          this.dataEntity = dataEntity;
          List<SetTypeEntity> templateUnSetEntities = new ArrayList<>();
          for(SetTypeEntity setTypeEntity:setTypeEntities){
               if(getTemplateEntity(setTypeEntity.getTemplateId())==null){
                    templateUnSetEntities.add(setTypeEntity);
               }
          }
          if(templateUnSetEntities.size()!=0){
               DataBaseWrapper.getInstance().init(context,PrinterManager.getInstance().getUserEntity().getCompanyId());
               DataBaseWrapper.getInstance().open();
               for(SetTypeEntity setTypeEntity:templateUnSetEntities){
                    TemplateEntity templateEntity = DataBaseWrapper.getInstance().getDataBaseSqlite().queryTemplateEntity(setTypeEntity.getTemplateId());
                    if(templateEntity!=null){
                         templateEntity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(templateEntity.getNumber()));
                         templateEntities.add(templateEntity);
                    }
               }
               DataBaseWrapper.getInstance().close();
          }
     }

     /**
      * Linear search of the cache that returns the first template whose number matches, or null
      * when none does.
      */
     TemplateEntity getTemplateEntity(long number){
          for(TemplateEntity templateEntity:templateEntities){
               if(templateEntity.getNumber()==number)
                    return templateEntity;
          }
          return null;
     }

     // Groups the set types by device address, one wrapper per printer.
     public List<PrinterBaseWrapper> getPrinterWrappers(List<SetTypeEntity> setTypeEntities){
          // Distinct addresses are gathered first in first-seen order, so the wrappers follow the
          // order in which devices first appear; for example, set types on A, B, A give two
          // wrappers, with A holding the first and third types.
          List<PrinterBaseWrapper> printerBaseWrappers = new ArrayList<>();
          List<String> macAddresses = new ArrayList<>();
          for(SetTypeEntity setTypeEntity:setTypeEntities){
               if(!macAddresses.contains(setTypeEntity.getDeviceAddress())){
                    macAddresses.add(setTypeEntity.getDeviceAddress());
               }
          }
          for(String address:macAddresses){
               List<PrinterTypeEntity> printerTypeEntities = new ArrayList<>();
               for(SetTypeEntity setTypeEntity:setTypeEntities){
                    if(address.equals(setTypeEntity.getDeviceAddress())){
                         PrinterTypeEntity printerTypeEntity = new PrinterTypeEntity();
                         printerTypeEntity.setTypeName(setTypeEntity.getTypeName());
                         printerTypeEntity.setTemplateEntity(getTemplateEntity(setTypeEntity.getTemplateId()));
                         printerTypeEntity.setModel(setTypeEntity.getDeviceMode());
                         printerTypeEntity.setAddress(setTypeEntity.getDeviceAddress());
                         printerTypeEntity.setDeviceName(setTypeEntity.getDeviceName());
                         printerTypeEntities.add(printerTypeEntity);
                    }
               }
               // Each wrapper takes its address, model and device name from its first type entity,
               // so a different model on a later type with the same address is ignored.
               if(printerTypeEntities.size()>0){
                    PrinterBaseWrapper printerBaseWrapper = new PrinterBaseWrapper();
                    printerBaseWrapper.setMacAddress(printerTypeEntities.get(0).getAddress());
                    printerBaseWrapper.setModel(printerTypeEntities.get(0).getModel());
                    printerBaseWrapper.setDeviceName(printerTypeEntities.get(0).getDeviceName());
                    printerBaseWrapper.setPrinterTypeEntities(printerTypeEntities);
                    // The presenter is null when the model code is not recognised.
                    printerBaseWrapper.setPresenter(getModelPresenter(printerBaseWrapper.getModel()));
                    printerBaseWrappers.add(printerBaseWrapper);
               }
          }
          return printerBaseWrappers;
     }

     /**
      * Returns a new presenter instance on every call. K3 and K4 share one presenter class, and
      * any other code returns null, which callers must check. A null model throws
      * NullPointerException from the string switch.
      */
     public ModelBasePresenter getModelPresenter(String model) {
          switch (model){
               case "K0":
                    return new ModelSPRTPrsenter();
               case "K1":
                    return new ModelJQPresenter();
               case "K2":
                    return new ModelZKPrsenter();
               case "K3":
               case "K4":
                    return new ModelJBPresenter();
               case "K5":
                    return new ModelJPPresenter();
               case "K6":
                    return new ModelXYPresenter();
               case "K7":
                    return new ModelJBCpclPresenter();
               case "K8":
                    return new ModelHYPresenter();
               case "K9":
                    return new ModelIDATAPrsenter();
               default:
                    return null;
          }
     }

     public void setDataEntity(DataEntity dataEntity) {
          this.dataEntity = dataEntity;
     }

     public List<PrinterBaseWrapper> getPrinterBaseWrappers() {
          return printerBaseWrappers;
     }
}
