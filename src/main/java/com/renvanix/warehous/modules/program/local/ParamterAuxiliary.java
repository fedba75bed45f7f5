/*
 * Maps a city name to a site or line using preloaded city-site or city-line tables, and converts a
 * vehicle record with its dispatch entries into the printer library's cart data. Both match
 * methods return a new DestinationEntity carrying the requested name. Its other fields are set
 * only when a table row matches; otherwise they keep the entity's initial values. matchLine also
 * depends on the logged-in user's site from UserHelpers.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.DataEntity;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.DispatchEntryEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

import java.util.ArrayList;
import java.util.List;

public class ParamterAuxiliary {

    /**
     * The first row whose city name equals site is taken, and rows with an empty city name are
     * skipped; the list must be non-null. Only SiteOrLine is filled, from the row's line.
     */
    public DestinationEntity matchSite(String site, List<CitySiteEntity> citySiteEntityList) {
        DestinationEntity destinationEntity = new DestinationEntity();
        destinationEntity.setCityName(site);
        for (CitySiteEntity citySiteEntity : citySiteEntityList) {
            if (TextUtils.isEmpty(citySiteEntity.getCityName())) {
                continue;
            }
            if (citySiteEntity.getCityName().equals(site)) {
                destinationEntity.setSiteOrLine(citySiteEntity.getLine());
                break;
            }
        }
        return destinationEntity;
    }


    public DestinationEntity matchLine(String city, List<CityLineEntity> cityLineEntityList) {
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        DestinationEntity destinationEntity = new DestinationEntity();
        destinationEntity.setCityName(city);
        // There is no break, so every row is checked and the last matching row decides the result.
        // Rows with an empty CityName are skipped even when their LBst or LEst would match.
        for (CityLineEntity cityLineEntity : cityLineEntityList) {
            if (TextUtils.isEmpty(cityLineEntity.getCityName())) {
                continue;
            }
            // A row matches when LBst or its own CityName equals city and LEstSite is the user's
            // site, or when LEst or CityName equals city and LBstSite is the user's site. All four
            // branches copy the same three values. For example, with the user at site S, a row
            // with LBst city and LEstSite S and a later row named city with LBstSite S both match,
            // and the later row wins.
            if (cityLineEntity.getLBst().equals(city) && cityLineEntity.getLEstSite().equals(userEntity.getLogSite())) {
                destinationEntity.setSiteOrLine(cityLineEntity.getLine());
                destinationEntity.setBstSite(cityLineEntity.getLBstSite());
                destinationEntity.setEstSite(cityLineEntity.getLEstSite());
            } else if (cityLineEntity.getLEst().equals(city) && cityLineEntity.getLBstSite().equals(userEntity.getLogSite())) {
                destinationEntity.setSiteOrLine(cityLineEntity.getLine());
                destinationEntity.setBstSite(cityLineEntity.getLBstSite());
                destinationEntity.setEstSite(cityLineEntity.getLEstSite());
            } else if (cityLineEntity.getCityName().equals(city) && cityLineEntity.getLEstSite().equals(userEntity.getLogSite())) {
                destinationEntity.setSiteOrLine(cityLineEntity.getLine());
                destinationEntity.setBstSite(cityLineEntity.getLBstSite());
                destinationEntity.setEstSite(cityLineEntity.getLEstSite());
            } else if (cityLineEntity.getCityName().equals(city) && cityLineEntity.getLBstSite().equals(userEntity.getLogSite())) {
                destinationEntity.setSiteOrLine(cityLineEntity.getLine());
                destinationEntity.setBstSite(cityLineEntity.getLBstSite());
                destinationEntity.setEstSite(cityLineEntity.getLEstSite());
            }
        }
        return destinationEntity;
    }

    /**
     * The vehicle header is copied field by field, so a header field added to both entities needs
     * its own line here.
     */
    public CartDataEntity getConvertCartPrinter(Context context, VehicleEntity vehicleEntity) {
        CartDataEntity cartDataEntity = new CartDataEntity();
        cartDataEntity.setVStatus(vehicleEntity.getVStatus());
        cartDataEntity.setVID(vehicleEntity.getVID());
        cartDataEntity.setCID(vehicleEntity.getCID());
        cartDataEntity.setVBst(vehicleEntity.getVBst());
        cartDataEntity.setVEst(vehicleEntity.getVEst());
        cartDataEntity.setVDate(vehicleEntity.getVDate());
        cartDataEntity.setVechileno(vehicleEntity.getVechileno());
        cartDataEntity.setDriver(vehicleEntity.getDriver());
        cartDataEntity.setDriTel(vehicleEntity.getDriTel());
        cartDataEntity.setRealWt(vehicleEntity.getRealWt());
        cartDataEntity.setVQty(vehicleEntity.getVQty());
        cartDataEntity.setVolume(vehicleEntity.getVolume());
        cartDataEntity.setFVCash(vehicleEntity.getFVCash());
        cartDataEntity.setFVCarry(vehicleEntity.getFVCarry());
        cartDataEntity.setFVBack(vehicleEntity.getFVBack());
        cartDataEntity.setFVYBack(vehicleEntity.getFVYBack());
        cartDataEntity.setVPayment(vehicleEntity.getVPayment());
        cartDataEntity.setFVTotal(vehicleEntity.getFVTotal());
        cartDataEntity.setVRemark(vehicleEntity.getVRemark());
        cartDataEntity.setVoper(vehicleEntity.getVoper());
        cartDataEntity.setOperDate(vehicleEntity.getOperDate());
        cartDataEntity.setVGName(vehicleEntity.getVGName());
        cartDataEntity.setVSite(vehicleEntity.getVSite());
        cartDataEntity.setFPassArrived(vehicleEntity.getFPassArrived());
        cartDataEntity.setZTLoadStetus(vehicleEntity.getZTLoadStetus());
        cartDataEntity.setVestSite(vehicleEntity.getVestSite());
        cartDataEntity.setTBStatus(vehicleEntity.getTBStatus());
        cartDataEntity.setTBValue(vehicleEntity.getTBValue());
        List<DataEntity> dataEntities = new ArrayList<>();
        // Each dispatch entry gives one printable entry, in list order. Each is built by a fresh
        // PrinterAuxiliary with an empty detail list, so no detail lines are passed in.
        // getDataEntity must be non-null.
        for (DispatchEntryEntity dispatchEntryEntity : vehicleEntity.getDataEntity()) {
            //每个运单传入空的明细列表
            ArrayList<EntryEntity> entryEntityList = new ArrayList<>();
            dataEntities.add(new PrinterAuxiliary(context).getConvertBillDetialPrinter(dispatchEntryEntity, entryEntityList));
        }
        cartDataEntity.setDataEntity(dataEntities);
        return cartDataEntity;
    }


}
