package cymenix.rybuilder.inword.buildermodel;

import android.content.Context;

import cymenix.rybuilder.inword.R;

/**
 * One list item for the adapters (a payment record, a message, an app or a team member), and a
 * few fixed labels.
 */
public class VocabularyModel {
    private String name;
    private String method;
    private String contact;
    private String amount;
    private String date;
    private String status;
    private String notification;
    private String datetime;
    private String appName;
    private String packName;
    private String appLink;
    private String appImage;
    private String grpName;
    private String grpCon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }

    public void setGrpCon(String grpCon) {
        this.grpCon = grpCon;
    }

    public String getLogLabel(Context context) {
        return context.getResources().getString(R.string.log_label);
    }

    public String getOp22Label(Context context) {
        return context.getResources().getString(R.string.op_label);
    }

    public String getT2Label(Context context) {
        return context.getResources().getString(R.string.t2_label);
    }

    public String getKeyPrefix() {
        return "kp";
    }

    public String getKeySuffix(Context context) {
        return context.getResources().getString(R.string.key_suffix);
    }
}
