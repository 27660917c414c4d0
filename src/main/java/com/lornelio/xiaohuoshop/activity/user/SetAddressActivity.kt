/*
 * Lets the user enter an address and pick its region from a three-level province, city and county
 * picker, then saves it as a new address or as an update. initView asks the view model for the
 * region tree and, when an addressId extra is present, for that address's details.
 * observeViewModel passes the region tree to initOptionsLine, which fills parallel name and code
 * lists and then builds the picker. Picking a row stores the matching region code in choiceRegion,
 * which the save button sends with the form fields. initOptions builds a picker the same way from
 * a JSON string.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.view.inputmethod.InputMethodManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.bean.City
import com.lornelio.xiaohuoshop.bean.CityBean
import com.lornelio.xiaohuoshop.bean.CityBeanItem
import com.lornelio.xiaohuoshop.bean.County
import com.lornelio.xiaohuoshop.databinding.ActivityAddAddressBinding
import com.lornelio.xiaohuoshop.model.UserModel
import com.example.common.LogUtil
import com.example.common.bean.CityItemBean
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.ThreadHelper
import com.google.gson.Gson
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/user/info/address/set")
class SetAddressActivity : BaseActivity<ActivityAddAddressBinding, UserModel>() {

    lateinit var pvOptions: OptionsPickerView<String>
    lateinit var provinceList: MutableList<String>
    /**
     * cities, districts and districtsCode are scratch references that get fresh lists for each
     * province; district and districtCode get fresh lists for each city.
     */
    lateinit var cities: MutableList<String>
    /**
     * Indexed [province][city] and filled in step with provinceList, so one province index points
     * at matching entries in both lists.
     */
    lateinit var cityList: MutableList<MutableList<String>>
    lateinit var district: MutableList<String>
    lateinit var districts: MutableList<MutableList<String>>
    /**
     * Indexed [province][city][county] with the same shape as districtCodeList, so the picker's
     * three indices read a name here and its region code there.
     */
    lateinit var districtList: MutableList<MutableList<MutableList<String>>>

    lateinit var districtCode: MutableList<String>
    lateinit var districtsCode: MutableList<MutableList<String>>
    lateinit var districtCodeList: MutableList<MutableList<MutableList<String>>>

    var selectedProvince: String? = null
    var selectedCity: String? = null
    var selectedCounty: String? = null
    var selectedCode: String? = null

    /**
     * Region code sent on save. It is set from the loaded address when editing, and each pick in
     * the picker replaces it.
     */
    var choiceRegion: String? = null

    /**
     * Tracks the switch and is sent as "1" or "0".
     */
    var isDefault = false

    var addressId: String? = null

    /**
     * Space-joined province, city and county names from the last pick.
     */
    var addressArea: String = ""


    override fun observeViewModel() {
        // When editing, restores the saved region code and sets the switch on only when is_default
        // is 1.
        observe(viewModel.addressDetail) {
            if (it != null) {
                choiceRegion = it.region_id
                binding.btnSwitch.isChecked = it.is_default == 1
            }
        }
        observe(viewModel.areaList) {
            initOptionsLine(it)
        }
    }

    override fun getVM(): UserModel = UserModel()

    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        binding.userModel = viewModel
        // The picker can only be built after this region tree arrives through areaList.
        viewModel.getAddressRegion()
        intent?.let {
            addressId = it.getStringExtra("addressId")
            // An absent or empty extra means a new address, so nothing is loaded.
            if (!addressId.isNullOrEmpty()){
                viewModel.getAddressDetail(addressId)
            }
        }
        // initOptionsLine and initOptions append to these lists and never create them.
        provinceList = ArrayList()
        cities = ArrayList()
        cityList = ArrayList()

        district = ArrayList()
        districts = ArrayList()
        districtList = ArrayList()

        districtCode = ArrayList()
        districtsCode = ArrayList()
        districtCodeList = ArrayList()

        binding.tvSelectArea.setOnClickListener {
            // Hides the soft keyboard before the picker is shown.
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            // The picker exists once the region list has loaded.
            if (::pvOptions.isInitialized) pvOptions.show()
        }

        binding.tvSave.setOnClickListener {
            // No addressId means add. Otherwise the same fields update the existing address.
            if (addressId.isNullOrEmpty()){
                viewModel.addAddress(
                    binding.etName.text.toString().trim(),
                    binding.etPhone.text.toString().trim(),
                    choiceRegion,
                    binding.etAddress.text.toString().trim(),
                    if (isDefault) "1" else "0", this
                )
            }else{
                viewModel.changeAddress(addressId,
                    binding.etName.text.toString().trim(),
                    binding.etPhone.text.toString().trim(),
                    choiceRegion,
                    binding.etAddress.text.toString().trim(),
                    if (isDefault) "1" else "0", this
                )
            }
        }

        // Keeps isDefault in step with the switch, including when the address detail sets it.
        binding.btnSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            isDefault = isChecked
        }
    }


    /**
     * Walks each province, then its cities, then its counties, and appends names and region ids to
     * the shared lists so their indices line up. It then hands the three name levels to the
     * picker.
     */
    fun initOptionsLine(areaList: List<CityItemBean>) {
        LogUtil.e("areaList = $areaList")
        // Build the picker data off the main thread, then create the picker on the UI thread
        ThreadHelper.execute {
            for (i in areaList.indices) {
                val province = areaList[i]
                provinceList.add(province.region_name)
                cities = ArrayList()
                districts = ArrayList()
                districtsCode = ArrayList()
                for (j in province.children.indices) {
                    val city = province.children[j]
                    cities.add(city.region_name)
                    district = ArrayList()
                    districtCode = ArrayList()
                    // A city with counties adds one entry per county, pairing each name with that
                    // county's region_id.
                    if (city.children != null) {
                        city.children?.let { counties ->
                            for (k in counties.indices) {
                                val county = counties[k]
                                district.add(county.region_name)
                                districtCode.add(county.region_id)
                            }
                        }
                    } else {
                        // A city without counties gets one blank county row that carries the
                        // city's own region_id. The third column keeps a row, and picking it saves
                        // the city code.
                        district.add("")
                        districtCode.add(city.region_id)
                    }
                    // Added once per city, after all its counties, so districts[j] belongs to
                    // cities[j].
                    districts.add(district)
                    districtsCode.add(districtCode)
                }
                cityList.add(cities)
                districtList.add(districts)
                districtCodeList.add(districtsCode)
            }
            // The picker is built on the UI thread after the lists are filled. Until this runs,
            // pvOptions is unset, and a tap on the area field does nothing.
            runOnUiThread {
                pvOptions = OptionsPickerBuilder(
                    this
                ) { options1, option2, options3, v ->
                    selectedProvince = provinceList[options1]
                    selectedCity = cityList[options1][option2]
                    selectedCounty = districtList[options1][option2][options3]
                    choiceRegion = districtCodeList[options1][option2][options3]
                    binding.tvSelectArea.setTextColor(resources.getColor(R.color.color_primary))
                    addressArea = "$selectedProvince $selectedCity $selectedCounty"
                    binding.tvSelectArea.text = "$selectedProvince $selectedCity $selectedCounty"
                }
                    .setSubmitText("确定")
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .setCancelColor(resources.getColor(R.color.color_999999))
                    .setContentTextSize(20)
                    .setTitleSize(18)
                    .isRestoreItem(true)
                    .build()
                pvOptions.setPicker(provinceList, cityList, districtList)
            }
        }


    }

    /**
     * Parses a JSON array into CityBean with Gson and appends province, city and county names plus
     * county areaIds to the shared lists. It then builds the picker right away on the calling
     * thread.
     */
    fun initOptions(json: String) {
        val gson = Gson()
        val bean = gson.fromJson(
            json,
            CityBean::class.java
        )
        var provinceBean: CityBeanItem
        var city: City
        var county: County
        for (i in bean.indices) {
            provinceBean = bean[i]
            provinceList.add(provinceBean.areaName)

            cities = ArrayList()
            districts = ArrayList()
            // Each city starts fresh district and districtCode lists, so every city's county names
            // and ids stay together at the same city index.
            for (j in provinceBean.cities.indices) {
                city = provinceBean.cities[j]
                cities.add(city.areaName)
                district = ArrayList()
                districtCode = ArrayList()
                for (k in city.counties.indices) {
                    county = city.counties[k]
                    district.add(county.areaName)
                    districtCode.add(county.areaId)
                }
                districts.add(district)
                districtsCode.add(districtCode)
            }
            cityList.add(cities)
            districtList.add(districts)
        }

        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            selectedProvince = provinceList[options1]
            selectedCity = cityList[options1][option2]
            selectedCounty = districtList[options1][option2][options3]
            choiceRegion = districtCodeList[options1][option2][options3]
            binding.tvSelectArea.setTextColor(resources.getColor(R.color.color_primary))
            addressArea = "$selectedProvince $selectedCity $selectedCounty"
            binding.tvSelectArea.text = "$selectedProvince $selectedCity $selectedCounty"
        }
            .setSubmitText("确定")
            .setSubmitText("确定")
            .setCancelText("取消")
            .setSubmitColor(R.color.color_primary)
            .setCancelColor(R.color.color_999999)
            .setContentTextSize(20)
            .setTitleSize(18)
            .isRestoreItem(true)
            .build()
        // Gives the picker the three name levels. The codes stay in the activity's lists and are
        // read back in the selection callback.
        pvOptions.setPicker(provinceList, cityList, districtList)
    }

    /**
     * Layout that supplies the binding's views: the name, phone and address fields, area text,
     * default switch and save button.
     */
    override fun getLayoutId(): Int = R.layout.activity_add_address
}
