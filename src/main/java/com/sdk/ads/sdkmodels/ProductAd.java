/*
 * Gson model for one product ad record. Each field maps to a JSON key through @SerializedName, and
 * @Expose marks it for Gson setups that include only exposed fields. The record carries group and
 * form identifiers, a title and an icon link, then five numbered product slots, each with a
 * product link, redirect URL, redirect type, image and image link. @Keep stops code shrinking from
 * removing or renaming the class and its members, which Gson's reflection depends on. The
 * accessors only store and return references and check nothing, so any key missing from the JSON
 * leaves its field null.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ProductAd {

    /**
     * The annotation string, not the field name, is the JSON key. A field can be renamed freely,
     * but changing the string stops existing payloads from filling it.
     */
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    @SerializedName("Form_Type")
    @Expose
    private String formType;
    @SerializedName("FormName")
    @Expose
    private String formName;
    /**
     * The field keeps the key's upper-case spelling, and getAFMID and setAFMID follow it.
     */
    @SerializedName("AFMID")
    @Expose
    private String AFMID;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("icon_link")
    @Expose
    private String iconLink;
    /**
     * Slot 1 of five. Slots 2 to 5 repeat the same five keys with the digit changed, for example
     * product_3_link, redirect_url_3, redirect_type_3, product_image_3 and product_image_3_link.
     */
    @SerializedName("product_1_link")
    @Expose
    private String product1Link;
    @SerializedName("redirect_url_1")
    @Expose
    private String redirectUrl1;
    /**
     * Held as a plain string; no set of allowed values is enforced here.
     */
    @SerializedName("redirect_type_1")
    @Expose
    private String redirectType1;
    @SerializedName("product_image_1")
    @Expose
    private String productImage1;
    /**
     * A key separate from product_image_1; Gson fills each one on its own, so either can be
     * present without the other.
     */
    @SerializedName("product_image_1_link")
    @Expose
    private String productImage1Link;
    /**
     * Slot 2 has the same five-key layout as slot 1.
     */
    @SerializedName("product_2_link")
    @Expose
    private String product2Link;
    @SerializedName("redirect_url_2")
    @Expose
    private String redirectUrl2;
    @SerializedName("redirect_type_2")
    @Expose
    private String redirectType2;
    @SerializedName("product_image_2")
    @Expose
    private String productImage2;
    @SerializedName("product_image_2_link")
    @Expose
    private String productImage2Link;
    /**
     * Slot 3 has the same layout as slot 1.
     */
    @SerializedName("product_3_link")
    @Expose
    private String product3Link;
    @SerializedName("redirect_url_3")
    @Expose
    private String redirectUrl3;
    @SerializedName("redirect_type_3")
    @Expose
    private String redirectType3;
    @SerializedName("product_image_3")
    @Expose
    private String productImage3;
    @SerializedName("product_image_3_link")
    @Expose
    private String productImage3Link;
    /**
     * Slot 4 has the same layout as slot 1.
     */
    @SerializedName("product_4_link")
    @Expose
    private String product4Link;
    @SerializedName("redirect_url_4")
    @Expose
    private String redirectUrl4;
    @SerializedName("redirect_type_4")
    @Expose
    private String redirectType4;
    @SerializedName("product_image_4")
    @Expose
    private String productImage4;
    @SerializedName("product_image_4_link")
    @Expose
    private String productImage4Link;
    /**
     * Slot 5 is the last. Gson skips unknown keys, so a product_6_link in the JSON would be
     * dropped without error.
     */
    @SerializedName("product_5_link")
    @Expose
    private String product5Link;
    @SerializedName("redirect_url_5")
    @Expose
    private String redirectUrl5;
    @SerializedName("redirect_type_5")
    @Expose
    private String redirectType5;
    @SerializedName("product_image_5")
    @Expose
    private String productImage5;
    @SerializedName("product_image_5_link")
    @Expose
    private String productImage5Link;

    /**
     * The accessors return and store the references as given, with no copying, trimming or null
     * checks. A value is null when its key was absent or was JSON null.
     */
    public String getAdGId() {
        return adGId;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    /**
     * Named after the upper-case field, not in camel case like the other accessors.
     */
    public String getAFMID() {
        return AFMID;
    }

    public void setAFMID(String AFMID) {
        this.AFMID = AFMID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    /**
     * Slot accessors are named by slot number and there is no indexed access, so code that picks a
     * slot at run time has to branch over the five getters.
     */
    public String getProduct1Link() {
        return product1Link;
    }

    public void setProduct1Link(String product1Link) {
        this.product1Link = product1Link;
    }

    public String getRedirectUrl1() {
        return redirectUrl1;
    }

    public void setRedirectUrl1(String redirectUrl1) {
        this.redirectUrl1 = redirectUrl1;
    }

    public String getRedirectType1() {
        return redirectType1;
    }

    public void setRedirectType1(String redirectType1) {
        this.redirectType1 = redirectType1;
    }

    public String getProductImage1() {
        return productImage1;
    }

    public void setProductImage1(String productImage1) {
        this.productImage1 = productImage1;
    }

    public String getProductImage1Link() {
        return productImage1Link;
    }

    public void setProductImage1Link(String productImage1Link) {
        this.productImage1Link = productImage1Link;
    }

    public String getProduct2Link() {
        return product2Link;
    }

    public void setProduct2Link(String product2Link) {
        this.product2Link = product2Link;
    }

    public String getRedirectUrl2() {
        return redirectUrl2;
    }

    public void setRedirectUrl2(String redirectUrl2) {
        this.redirectUrl2 = redirectUrl2;
    }

    public String getRedirectType2() {
        return redirectType2;
    }

    public void setRedirectType2(String redirectType2) {
        this.redirectType2 = redirectType2;
    }

    public String getProductImage2() {
        return productImage2;
    }

    public void setProductImage2(String productImage2) {
        this.productImage2 = productImage2;
    }

    public String getProductImage2Link() {
        return productImage2Link;
    }

    public void setProductImage2Link(String productImage2Link) {
        this.productImage2Link = productImage2Link;
    }

    public String getProduct3Link() {
        return product3Link;
    }

    public void setProduct3Link(String product3Link) {
        this.product3Link = product3Link;
    }

    public String getRedirectUrl3() {
        return redirectUrl3;
    }

    public void setRedirectUrl3(String redirectUrl3) {
        this.redirectUrl3 = redirectUrl3;
    }

    public String getRedirectType3() {
        return redirectType3;
    }

    public void setRedirectType3(String redirectType3) {
        this.redirectType3 = redirectType3;
    }

    public String getProductImage3() {
        return productImage3;
    }

    public void setProductImage3(String productImage3) {
        this.productImage3 = productImage3;
    }

    public String getProductImage3Link() {
        return productImage3Link;
    }

    public void setProductImage3Link(String productImage3Link) {
        this.productImage3Link = productImage3Link;
    }

    public String getProduct4Link() {
        return product4Link;
    }

    public void setProduct4Link(String product4Link) {
        this.product4Link = product4Link;
    }

    public String getRedirectUrl4() {
        return redirectUrl4;
    }

    public void setRedirectUrl4(String redirectUrl4) {
        this.redirectUrl4 = redirectUrl4;
    }

    public String getRedirectType4() {
        return redirectType4;
    }

    public void setRedirectType4(String redirectType4) {
        this.redirectType4 = redirectType4;
    }

    public String getProductImage4() {
        return productImage4;
    }

    public void setProductImage4(String productImage4) {
        this.productImage4 = productImage4;
    }

    public String getProductImage4Link() {
        return productImage4Link;
    }

    public void setProductImage4Link(String productImage4Link) {
        this.productImage4Link = productImage4Link;
    }

    /**
     * Last slot getter; code that loops over slots has to stop at 5, since no sixth set of fields
     * exists.
     */
    public String getProduct5Link() {
        return product5Link;
    }

    public void setProduct5Link(String product5Link) {
        this.product5Link = product5Link;
    }

    public String getRedirectUrl5() {
        return redirectUrl5;
    }

    public void setRedirectUrl5(String redirectUrl5) {
        this.redirectUrl5 = redirectUrl5;
    }

    public String getRedirectType5() {
        return redirectType5;
    }

    public void setRedirectType5(String redirectType5) {
        this.redirectType5 = redirectType5;
    }

    public String getProductImage5() {
        return productImage5;
    }

    public void setProductImage5(String productImage5) {
        this.productImage5 = productImage5;
    }

    public String getProductImage5Link() {
        return productImage5Link;
    }

    public void setProductImage5Link(String productImage5Link) {
        this.productImage5Link = productImage5Link;
    }

}
