/*
 * Carries one remembered destination choice: a destination city, a shipping route with its display
 * text, a destination network and a collection time value, keyed by an optional id. It is a
 * mutable bean, built either all at once through the six-argument constructor or field by field
 * through the setters.
 */
package com.renvanix.warehous.modules.saas.entity;

public class SMemoryDestEntity {
    private Long id;
    String destCity;
    String shippingRoute;
    String shippingRouteStr;
    String destNetwork;
    /**
     * collectiontime is a primitive long, so the no-argument constructor leaves it at 0 and it can
     * never be null. id is a boxed Long and starts as null.
     */
    long collectiontime;
    public SMemoryDestEntity(Long id,String destCity,String shippingRoute,String shippingRouteStr,String destNetwork,
                             long collectiontime) {
        this.id = id;
        this.destCity = destCity;
        this.shippingRoute = shippingRoute;
        this.shippingRouteStr = shippingRouteStr;
        this.destNetwork = destNetwork;
        this.collectiontime = collectiontime;

    }

    public SMemoryDestEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getShippingRoute() {
        return shippingRoute;
    }

    public void setShippingRoute(String shippingRoute) {
        this.shippingRoute = shippingRoute;
    }

    public String getDestNetwork() {
        return destNetwork;
    }

    public void setDestNetwork(String destNetwork) {
        this.destNetwork = destNetwork;
    }

    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }

    public String getShippingRouteStr() {
        return shippingRouteStr;
    }

    public void setShippingRouteStr(String shippingRouteStr) {
        this.shippingRouteStr = shippingRouteStr;
    }
}
