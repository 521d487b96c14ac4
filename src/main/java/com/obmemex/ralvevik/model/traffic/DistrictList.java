/*
 * Holds a district list response with a code and message, and can rebuild the list from saved
 * custom locations plus a device address. setAddress fetches the list from Settings. It then
 * either drops the GPS entry when no address is known, or writes the address's area names into
 * every GPS entry.
 */
package com.obmemex.ralvevik.model.traffic;

import android.location.Address;

import com.obmemex.ralvevik.Settings;

import java.util.List;

@SuppressWarnings("unused")
public class DistrictList {
    private int code;
    private String message;
    private List<District> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAddress(Address address) {
        list = Settings.getInstance().getCustomLocation();
        if (address == null) {
            // List.remove relies on District.equals to find an entry matching District.GPS().
            list.remove(District.GPS());
            return;
        }

        // A missing sub-admin area is filled from the locality, or else set to "全港", so GPS
        // entries always get a district name. This changes the Address object that was passed in.
        if (address.getSubAdminArea() == null) {
            if (address.getLocality() != null)
                address.setSubAdminArea(address.getLocality());
            else
                address.setSubAdminArea("全港");
        }

        for (District district : list) {
            if (district.isGPS()) {
                district.setDistrict(address.getSubAdminArea());
                district.setLocality(address.getLocality());
            }
        }
    }

    public void setList(List<District> list2) {
        list = list2;
    }

    public List<District> getList() {
        return list;
    }
}
