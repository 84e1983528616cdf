/*
 * Models a response made of an int error value and one nested DataBean record. The record carries
 * about forty profile fields plus two nested objects: DefaultAuthBean with four int values, and
 * ComInfoBean with company fields. Every class here is a plain holder: fields are private, each is
 * read and written only through its own getter and setter, and no method checks, converts or
 * combines values. A caller reads the parts it needs by walking from data to defaultAuth or
 * com_info, and any link left unset returns null, so each step of such a walk needs a null check.
 */
package com.zennevia.vplusnumber.bean;

/**
 * Has no constructor of its own, so the default one leaves error at 0 and data at null until a
 * setter or a reflective reader fills them.
 */
public class IsDefaultBcBean {

    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from a real 0.
     */
    private int error;
    /**
     * Refers to the nested IsDefaultBcBean.DataBean below, which hides
     * com.zennevia.vplusnumber.bean.DataBean inside this file.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this object too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, and later getData calls hand that null back unchanged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an IsDefaultBcBean instance; outside
     * this file it is named IsDefaultBcBean.DataBean.
     */
    public static class DataBean {

        /**
         * Kept as a String, so comparing two ids needs equals rather than ==.
         */
        private String id;
        /**
         * Declared as Object, so it can hold any value type; callers must check it with instanceof
         * before casting, or a ClassCastException follows.
         */
        private Object uid;
        /**
         * Also typed Object, so the same cast rule as uid applies.
         */
        private Object work_id;
        /**
         * Stored as a String that this class never interprets, so the meaning of each value is
         * left to the caller.
         */
        private String is_del;
        private String name;
        private String avatar_url;
        /**
         * Typed Object, so the same cast rule as uid applies.
         */
        private Object style_id;
        private String country;
        private String province;
        private String address;
        /**
         * tel and phone are separate fields; neither setter copies its value into the other.
         */
        private String tel;
        /**
         * Stored as a String, like is_del, and never interpreted here.
         */
        private String is_phone;
        private String is_wx;
        private String phone;
        private String email;
        private String options;
        private String wx_code;
        /**
         * Kept as a String, so any arithmetic needs an explicit parse, which throws
         * NumberFormatException on non-numeric text or on null.
         */
        private String look_sum;
        private String good_sum;
        /**
         * Typed Object, so readers must check its type before using it.
         */
        private Object content;
        /**
         * create_time is a String while update_time is an Object, so the two cannot be compared
         * without first checking update_time's type.
         */
        private String create_time;
        private String d_pic;
        /**
         * Stored as a String, like the other is_ fields, and never interpreted here.
         */
        private String is_default;
        private Object update_time;
        private String department;
        private String position;
        private String e_name;
        private String corp_name;
        /**
         * A String kept apart from com_info; no code here keeps it in step with com_info.id.
         */
        private String com_id;
        private String user_type;
        private String hometown;
        private String school;
        private String major;
        /**
         * This field and school_start_end are both typed Object, like uid.
         */
        private Object school_start_time;
        private Object school_start_end;
        /**
         * Typed Object, so readers must check its type before casting.
         */
        private Object qr_code;
        private String com_status;
        /**
         * status and com_status are two independent Strings; nothing here keeps them in step.
         */
        private String status;
        private String education;
        /**
         * This field and sub_id are typed Object, so the same cast rule as uid applies.
         */
        private Object name_py;
        private Object sub_id;
        /**
         * Held as one String; this class does not split or parse it.
         */
        private String links;
        /**
         * Stays null unless set, so its int values can be read only after checking it.
         */
        private DefaultAuthBean defaultAuth;
        /**
         * Also null until set; its corp_name and id are separate from this record's own corp_name
         * and id.
         */
        private ComInfoBean com_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getWork_id() {
            return work_id;
        }

        public void setWork_id(Object work_id) {
            this.work_id = work_id;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public Object getStyle_id() {
            return style_id;
        }

        public void setStyle_id(Object style_id) {
            this.style_id = style_id;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIs_phone() {
            return is_phone;
        }

        public void setIs_phone(String is_phone) {
            this.is_phone = is_phone;
        }

        public String getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(String is_wx) {
            this.is_wx = is_wx;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getWx_code() {
            return wx_code;
        }

        public void setWx_code(String wx_code) {
            this.wx_code = wx_code;
        }

        public String getLook_sum() {
            return look_sum;
        }

        public void setLook_sum(String look_sum) {
            this.look_sum = look_sum;
        }

        public String getGood_sum() {
            return good_sum;
        }

        public void setGood_sum(String good_sum) {
            this.good_sum = good_sum;
        }

        /**
         * Returns Object, so the caller decides how to treat the value.
         */
        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getD_pic() {
            return d_pic;
        }

        public void setD_pic(String d_pic) {
            this.d_pic = d_pic;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getE_name() {
            return e_name;
        }

        public void setE_name(String e_name) {
            this.e_name = e_name;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }

        public String getCom_id() {
            return com_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public Object getSchool_start_time() {
            return school_start_time;
        }

        public void setSchool_start_time(Object school_start_time) {
            this.school_start_time = school_start_time;
        }

        public Object getSchool_start_end() {
            return school_start_end;
        }

        public void setSchool_start_end(Object school_start_end) {
            this.school_start_end = school_start_end;
        }

        public Object getQr_code() {
            return qr_code;
        }

        public void setQr_code(Object qr_code) {
            this.qr_code = qr_code;
        }

        public String getCom_status() {
            return com_status;
        }

        public void setCom_status(String com_status) {
            this.com_status = com_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public Object getName_py() {
            return name_py;
        }

        public void setName_py(Object name_py) {
            this.name_py = name_py;
        }

        public Object getSub_id() {
            return sub_id;
        }

        public void setSub_id(Object sub_id) {
            this.sub_id = sub_id;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        /**
         * Returns the shared nested instance, so setting values on it changes what every later
         * call to this getter sees.
         */
        public DefaultAuthBean getDefaultAuth() {
            return defaultAuth;
        }

        public void setDefaultAuth(DefaultAuthBean defaultAuth) {
            this.defaultAuth = defaultAuth;
        }

        /**
         * May return null when no company object was stored; callers walking into it must check
         * first.
         */
        public ComInfoBean getCom_info() {
            return com_info;
        }

        public void setCom_info(ComInfoBean com_info) {
            this.com_info = com_info;
        }

        /**
         * Four primitive ints, each 0 until its setter runs, so an absent value and a real 0 look
         * the same.
         */
        public static class DefaultAuthBean {

            private int user_auth;
            private int com_auth;
            private int goods_auth;
            private int auth_user;

            public int getCom_auth() {
                return com_auth;
            }

            public void setCom_auth(int com_auth) {
                this.com_auth = com_auth;
            }

            public int getGoods_auth() {
                return goods_auth;
            }

            public void setGoods_auth(int goods_auth) {
                this.goods_auth = goods_auth;
            }

            public int getUser_auth() {
                return user_auth;
            }

            public void setUser_auth(int user_auth) {
                this.user_auth = user_auth;
            }

            public int getAuth_user() {
                return auth_user;
            }

            public void setAuth_user(int auth_user) {
                this.auth_user = auth_user;
            }
        }

        /**
         * Mixes String fields with six Object fields: update_time, corp_address, corp_logo,
         * corp_image, corp_address_name and start_time.
         */
        public static class ComInfoBean {

            /**
             * Separate from DataBean.id; the two fields are independent.
             */
            private String id;
            /**
             * Separate from DataBean's own corp_name; setting one does not change the other.
             */
            private String corp_name;
            private String corp_content;
            private String create_time;
            private String corp_class;
            private Object update_time;
            private String corp_phone;
            private Object corp_address;
            private Object corp_logo;
            private Object corp_image;
            private Object corp_address_name;
            /**
             * Stored as a String, as is longitude, so numeric use needs Double.parseDouble, which
             * throws NumberFormatException on text that is not a number and NullPointerException
             * on null.
             */
            private String latitude;
            private String longitude;
            /**
             * Kept as a String id, so comparisons need equals.
             */
            private String meal_id;
            /**
             * start_time is an Object while end_time is a String, so ordering the two needs a type
             * check on start_time first.
             */
            private Object start_time;
            private String end_time;
            /**
             * Stored as a String; no method here checks it against a set of allowed values.
             */
            private String bc_status;
            /**
             * This field and total_momey are kept as text, so any arithmetic needs parsing first,
             * and parsing to double can lose exact decimal digits.
             */
            private String money;
            private String total_momey;
            /**
             * A plain String that is never parsed here.
             */
            private String give_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public void setCorp_name(String corp_name) {
                this.corp_name = corp_name;
            }

            public String getCorp_content() {
                return corp_content;
            }

            public void setCorp_content(String corp_content) {
                this.corp_content = corp_content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCorp_class() {
                return corp_class;
            }

            public void setCorp_class(String corp_class) {
                this.corp_class = corp_class;
            }

            public Object getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            public String getCorp_phone() {
                return corp_phone;
            }

            public void setCorp_phone(String corp_phone) {
                this.corp_phone = corp_phone;
            }

            public Object getCorp_address() {
                return corp_address;
            }

            public void setCorp_address(Object corp_address) {
                this.corp_address = corp_address;
            }

            public Object getCorp_logo() {
                return corp_logo;
            }

            public void setCorp_logo(Object corp_logo) {
                this.corp_logo = corp_logo;
            }

            public Object getCorp_image() {
                return corp_image;
            }

            public void setCorp_image(Object corp_image) {
                this.corp_image = corp_image;
            }

            public Object getCorp_address_name() {
                return corp_address_name;
            }

            public void setCorp_address_name(Object corp_address_name) {
                this.corp_address_name = corp_address_name;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMeal_id() {
                return meal_id;
            }

            public void setMeal_id(String meal_id) {
                this.meal_id = meal_id;
            }

            public Object getStart_time() {
                return start_time;
            }

            public void setStart_time(Object start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getBc_status() {
                return bc_status;
            }

            public void setBc_status(String bc_status) {
                this.bc_status = bc_status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTotal_momey() {
                return total_momey;
            }

            public void setTotal_momey(String total_momey) {
                this.total_momey = total_momey;
            }

            public String getGive_time() {
                return give_time;
            }

            public void setGive_time(String give_time) {
                this.give_time = give_time;
            }
        }
    }
}
