// Stand-in for leefeng CityPicker: receives the city name the picker chose.
package me.leefeng.citypicker;

public interface CityPickerListener {
    void getCity(String city);
}
