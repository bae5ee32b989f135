// Stand-in for AToast's configuration (com.felix.atoast.library, not served): the background
// colour of each kind of toast.
package com.felix.atoast.library.config;

public class AToastConfig {

    public final int errorColor;
    public final int infoColor;
    public final int normalColor;
    public final int successColor;
    public final int warningColor;

    private AToastConfig(Builder builder) {
        errorColor = builder.errorColor;
        infoColor = builder.infoColor;
        normalColor = builder.normalColor;
        successColor = builder.successColor;
        warningColor = builder.warningColor;
    }

    public static class Builder {
        private int errorColor = 0xFFD50000;
        private int infoColor = 0xFF3F51B5;
        private int normalColor = 0xFF353A3E;
        private int successColor = 0xFF388E3C;
        private int warningColor = 0xFFFFA900;

        public Builder setErrorColor(int color) {
            errorColor = color;
            return this;
        }

        public Builder setInfoColor(int color) {
            infoColor = color;
            return this;
        }

        public Builder setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setSuccessColor(int color) {
            successColor = color;
            return this;
        }

        public Builder setWarningColor(int color) {
            warningColor = color;
            return this;
        }

        public AToastConfig build() {
            return new AToastConfig(this);
        }
    }
}
