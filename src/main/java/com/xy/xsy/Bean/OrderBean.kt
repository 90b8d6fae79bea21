package com.xy.xsy.Bean

/** The merchant's default resource pool: its province, city and the pool's merchants (no code field). */
data class OrderBean(val province: ProvinceBean, val city: CityBean, val resourcePool: List<ResourcePoolBean>) {
    /**
     * Inside this class, these nested types shadow the top-level ProvinceBean and CityBean.
     */
    data class ProvinceBean(val provinceName: String)
    data class CityBean(val name: String)
    data class ResourcePoolBean(val businessName: String, val businessNum: String)
}
