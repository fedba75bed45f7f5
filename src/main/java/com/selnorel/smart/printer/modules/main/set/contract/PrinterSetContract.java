/*
 * Callbacks a view implements to learn the printer settings results: the batch authorization
 * outcome, plus the progress, success and failure of template download and upload.
 */
package com.selnorel.smart.printer.modules.main.set.contract;

import com.selnorel.smart.printer.entity.MachineEntity;

import java.util.List;

public interface PrinterSetContract {
    void authBatchSucess(List<MachineEntity> list);
    void authBatchFail(String msg);
    void templateDownloadSucess();
    void templateDownloadFial();
    void templateUploadProgress(int progress);
    void templateUploadSucess();
    void templateUploadFial();
    void templateDownloadProgress(int progress);
}
