package unnamed;

/**
 * One entry of AppUtils.getLanguages: the name shown and its language code ("" for the system
 * default).
 */
public class LanguageItem {
    public String name;
    /**
     * An empty code stands for the system default.
     */
    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
