/*
 * Holds one favourite's message text, category name, category id and language, filled in through
 * the setters and read through the getters; FavMsg shows the text and logs the category and
 * language.
 */
package ralvidor.activity;

public class GetFavItem {
    private String msg;
    private String cat_name, lang;
    private int cat_id;

    public int getCat_id() {
        return cat_id;
    }
    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


}
