/*
 * Public-field user record; ggid, name and last_name match the login reply keys.
 */
package jb.activity.mbook.bean.new1;

public class NewUserInfo {
    public String ggid;
    public String name;
    public String last_name;
    public String mobile;
    public String integral;
}
