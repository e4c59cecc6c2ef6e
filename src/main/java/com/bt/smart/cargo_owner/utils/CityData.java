/*
 * Parses the code_city.json asset with Gson into a root City whose nested area arrays hold
 * provinces, their cities and those cities' districts. It then flattens them into index-aligned
 * lists, so quList[i][j] holds the districts of shiList[i][j], which is a city of shengList[i].
 * The searches walk these lists by substring on area name and write parent id and name onto each
 * hit, which changes the shared City objects themselves.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.bt.smart.cargo_owner.messageInfo.City;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Province / city / district lists loaded from the bundled area JSON asset.
 */
public class CityData {
	/**
	 * Index i means the same province in all three lists, and shiList and quList also share index
	 * j for a city.
	 */
	public List<City> shengList = new ArrayList<City>();
	public List<List<City>> shiList = new ArrayList<List<City>>();
	public List<List<List<City>>> quList = new ArrayList<List<List<City>>>();

	public CityData(Context context) {
		String address = getJson(context, "code_city.json");
		Gson gson = new Gson();
		City city = gson.fromJson(address, City.class);

		for (City areas : city.getAreaList()) {
			List<List<City>> list = new ArrayList<List<City>>();
			for (City areasTemp : areas.getAreaList()) {
				// Arrays.asList makes fixed-size views backed by the parsed arrays, so these inner
				// lists reject add and remove.
				list.add(Arrays.asList(areasTemp.getAreaList()));
			}
			shiList.add(Arrays.asList(areas.getAreaList()));
			quList.add(list);
		}

		List<City> shengTemp = Arrays.asList(city.getAreaList());
		shengList.addAll(shengTemp);
	}

	public List<City> getShengList() {
		return shengList;
	}

	public void setShengList(List<City> shengList) {
		this.shengList = shengList;
	}

	public List<List<City>> getShiList() {
		return shiList;
	}

	public void setShiList(List<List<City>> shiList) {
		this.shiList = shiList;
	}

	public List<List<List<City>>> getQuList() {
		return quList;
	}

	public void setQuList(List<List<List<City>>> quList) {
		this.quList = quList;
	}

	/**
	 * Returns every district of each city whose name contains key, followed by the districts whose
	 * own name contains it. A district can therefore appear twice: key "Lin" matching city "Linyi"
	 * and its district "Linshu" lists Linshu twice.
	 */
	public List<City> getSearchCity(String key) {
		List<City> cities = new ArrayList<City>();
		List<City> qu = new ArrayList<City>();
		for (int i = 0; i < shiList.size(); i++) {
			for (int j = 0; j < shiList.get(i).size(); j++) {
				if ( shiList.get(i).get(j).getAreaName().contains(key) ) {
					cities.add(shiList.get(i).get(j));
				}
			}
		}

		for (City city : cities) {
			for (City city2 : city.getAreaList()) {
				city2.setPid(city.getId());
				city2.setPidAreaName(city.getAreaName());
				qu.add(city2);
			}
		}
		qu.addAll(getSearchQu(key));
		return qu;
	}

	public List<City> getSearchQu(String key) {
		List<City> cities = new ArrayList<City>();
		for (int i = 0; i < quList.size(); i++) {
			for (int j = 0; j < quList.get(i).size(); j++) {
				for (City city : quList.get(i).get(j)) {
					if ( city.getAreaName().contains(key) ) {
						// Indices i and j locate the owning city in shiList, because quList
						// mirrors its shape.
						city.setPid(shiList.get(i).get(j).getId());
						city.setPidAreaName(shiList.get(i).get(j).getAreaName());
						cities.add(city);
					}
				}
			}
		}

		return cities;
	}

	/**
	 * Reads an asset line by line and joins the lines without separators, which JSON tolerates. On
	 * IOException it returns whatever text was read so far, which may be empty.
	 */
	public static String getJson(Context context, String fileName) {
		StringBuilder stringBuilder = new StringBuilder();
		BufferedReader bf = null;
		try {
			//获取assets资源管理器
			AssetManager assetManager = context.getAssets();
			//通过管理器打开文件并读取
			bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return stringBuilder.toString();
	}
}
