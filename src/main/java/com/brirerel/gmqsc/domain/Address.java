/*
 * Holds one member's delivery address: contact name, phone, street text, the chain of regions, a
 * default flag, the owning member id and a region id. The class is plain state with accessors.
 * Regions has a getter but no setter, so code outside the class can read that list but not replace
 * it.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//收货地址
public class Address {
    private int id;
    private String name;
    private String tel;
    private String address;
    /**
     * Listed from the most specific region up to the province.
     */
    private List<Region> regions;
    /**
     * The field keeps its "is" prefix, so its accessors come out as isIsDefault and setIsDefault.
     */
    private boolean isDefault;
    private String memberId;
    /**
     * regionId is stored apart from the regions list, and nothing in this class keeps the two in
     * step.
     */
    private int regionId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
