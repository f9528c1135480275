package model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A city of the cities list as the Realm database keeps it (one row per city id): its names in
 * Chinese, English and pinyin, its province, country and continent, its coordinates, whether it
 * is one of the quick-menu cities, and when it was stored.
 */
public class CityEntity extends RealmObject {

    @PrimaryKey
    private String id;
    private Boolean quickmenu;
    private String country;
    private String countryEn;
    private String countryPinyin;
    private String continent;
    private String province;
    private String provinceEn;
    private String provincePinyin;
    private String nameCn;
    private String nameEn;
    private String namePinyin;
    private Double lat;
    private Double lng;
    private String updateAtStr;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public Boolean getQuickmenu() { return quickmenu; }
    public void setQuickmenu(Boolean quickmenu) { this.quickmenu = quickmenu; }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public String getCountryEn() { return countryEn; }
    public void setCountryEn(String countryEn) { this.countryEn = countryEn; }

    public String getCountryPinyin() { return countryPinyin; }
    public void setCountryPinyin(String countryPinyin) { this.countryPinyin = countryPinyin; }

    public String getContinent() { return continent; }
    public void setContinent(String continent) { this.continent = continent; }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }

    public String getProvinceEn() { return provinceEn; }
    public void setProvinceEn(String provinceEn) { this.provinceEn = provinceEn; }

    public String getProvincePinyin() { return provincePinyin; }
    public void setProvincePinyin(String provincePinyin) { this.provincePinyin = provincePinyin; }

    public String getNameCn() { return nameCn; }
    public void setNameCn(String nameCn) { this.nameCn = nameCn; }

    public String getNameEn() { return nameEn; }
    public void setNameEn(String nameEn) { this.nameEn = nameEn; }

    public String getNamePinyin() { return namePinyin; }
    public void setNamePinyin(String namePinyin) { this.namePinyin = namePinyin; }

    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }

    public Double getLng() { return lng; }
    public void setLng(Double lng) { this.lng = lng; }

    public String getUpdateAtStr() { return updateAtStr; }
    public void setUpdateAtStr(String updateAtStr) { this.updateAtStr = updateAtStr; }
}
