// Stand-in for AMap search SDK: an input tips query (keyword, city, whether to stay in the city).
package com.amap.api.services.help;

public class InputtipsQuery {
    private String keyword;
    private String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }
}
