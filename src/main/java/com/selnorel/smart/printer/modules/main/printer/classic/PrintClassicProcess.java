/*
 * Connects and prints through the per-device wrappers built by the base class, relaying each
 * presenter callback to the UI tagged with that wrapper's device address. The wrapper list is
 * built once and kept for the life of the instance. onDestroy walks the same list to disconnect
 * every presenter.
 */
package com.selnorel.smart.printer.modules.main.printer.classic;

import android.content.Context;

import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseProcess;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseWrapper;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelBasePresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelHYPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelJPPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelXYPresenter;

import java.util.List;

public class PrintClassicProcess extends PrinterBaseProcess {

     public void initClassicProcess(List<SetTypeEntity> setTypeEntities) {
          // Only the first call builds wrappers, and later calls keep that list even when given
          // other set types. Templates should already be cached by init so the type entities get
          // their templates.
          if(printerBaseWrappers==null){
               printerBaseWrappers = getPrinterWrappers(setTypeEntities);
          }
     }

     /**
      * A wrapper with no presenter, meaning an unknown model, is ignored and triggers no callback.
      */
     public void connect(Context context,PrinterBaseWrapper printerBaseWrapper, ModelPrinterContract.ConnectUIContract contract){
          ModelBasePresenter modelBasePresenter = printerBaseWrapper.getPresenter();
          if(modelBasePresenter!=null){
               // Any existing connection is dropped first, and the UI is told status 0 for this
               // address before the reconnect starts.
               modelBasePresenter.disConnect();
               contract.connectCallBack(printerBaseWrapper.getMacAddress(),0);
               // These three presenter kinds connect with a Context, and their callback also
               // records the result on the presenter through setConnectStatus. The others connect
               // by address alone and only forward the result.
               if(modelBasePresenter instanceof ModelXYPresenter || modelBasePresenter instanceof ModelJPPresenter || modelBasePresenter instanceof ModelHYPresenter){
                    modelBasePresenter.connect(context, printerBaseWrapper.getMacAddress(),new ModelPrinterContract.ConnectContract() {
                         @Override
                         public void connectCallBack(int finish) {
                              printerBaseWrapper.getPresenter().setConnectStatus(finish);
                              contract.connectCallBack(printerBaseWrapper.getMacAddress(),finish);
                         }
                    });
               }else{
                    modelBasePresenter.connect(printerBaseWrapper.getMacAddress(),new ModelPrinterContract.ConnectContract() {
                         @Override
                         public void connectCallBack(int finish) {
                              contract.connectCallBack(printerBaseWrapper.getMacAddress(),finish);
                         }
                    });
               }

          }
     }
     /**
      * Prints every type entity of the wrapper with the shared dataEntity. The presenter must be
      * non-null, or this throws NullPointerException.
      */
     public void process(Context context, PrinterBaseWrapper printerBaseWrapper, ModelPrinterContract.PrinterUIContract printerUIContract){
          printerBaseWrapper.getPresenter().printer(context,dataEntity, printerBaseWrapper.getPrinterTypeEntities(),new ModelPrinterContract.PrinterContract(){
               @Override
               public void printerCallBack(int status) {
                    printerUIContract.printerCallBack(printerBaseWrapper.getMacAddress(), status);
               }
          });
     }

     /**
      * Works like the list form but prints only the given type entity, which is not checked
      * against the wrapper's own list.
      */
     public void process(Context context, PrinterBaseWrapper printerBaseWrapper, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterUIContract printerUIContract){
          printerBaseWrapper.getPresenter().printer(context,dataEntity, printerTypeEntity,new ModelPrinterContract.PrinterContract(){
               @Override
               public void printerCallBack(int status) {
                    printerUIContract.printerCallBack(printerBaseWrapper.getMacAddress(), status);
               }
          });
     }

     /**
      * Disconnects each wrapper's presenter, and XY presenters are also destroyed with the
      * context. The wrapper list itself is kept, so initClassicProcess will not rebuild it on this
      * instance.
      */
     public void onDestroy(Context context) {
          if(printerBaseWrappers==null){
               return;
          }
          for(PrinterBaseWrapper printerBaseWrapper:printerBaseWrappers){
               ModelBasePresenter modelBasePresenter = printerBaseWrapper.getPresenter();
               if(modelBasePresenter!=null)
               modelBasePresenter.disConnect();
               if(modelBasePresenter instanceof ModelXYPresenter){
                    ((ModelXYPresenter) modelBasePresenter).destroy(context);
               }
          }
     }
}
