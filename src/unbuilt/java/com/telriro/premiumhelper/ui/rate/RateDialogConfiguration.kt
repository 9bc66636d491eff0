/*
 * Holds the settings for an in-app rate dialog and assembles them through two nested builders that
 * fill in defaults and check required values. A caller first builds a RateBarDialogStyle with its
 * builder. It passes that style to RateDialogConfiguration.Builder along with type, mode and
 * support emails, then calls build. Each build method throws IllegalStateException, through error
 * or check, when a required value is missing.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

import com.telriro.premiumhelper.configuration.Configuration

/**
 * When built through Builder, emails is non-null only for dialog types other than THUMBSUP.
 */
data class RateDialogConfiguration(
    val dialogType: Configuration.RateDialogType,
    val dialogMode: RateHelper.RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val emails: SupportEmailContainer?,
    val rateSessionStart: Int? = null,
    val rateDialogLayout: Int? = null
) {
    /**
     * Mutable builder whose setters return the same instance for chaining; the public var
     * properties can also be assigned directly before build.
     */
    data class Builder(
        var dialogType: Configuration.RateDialogType? = null,
        var dialogMode: RateHelper.RateMode? = null,
        var dialogStyle: RateBarDialogStyle? = null,
        var supportEmail: String? = null,
        var supportEmailVip: String? = null,
        var rateSessionStart: Int? = null,
        var rateDialogLayout: Int? = null
    ) {
        fun dialogType(dialogType: Configuration.RateDialogType) =
            apply { this.dialogType = dialogType }

        fun dialogMode(dialogMode: RateHelper.RateMode) = apply { this.dialogMode = dialogMode }

        fun dialogStyle(dialogStyle: RateBarDialogStyle) = apply { this.dialogStyle = dialogStyle }

        fun supportEmail(supportEmail: String) = apply { this.supportEmail = supportEmail }

        fun supportEmailVip(supportEmailVip: String) = apply { this.supportEmailVip = supportEmailVip }

        /**
         * rateSessionStart and rateDialogLayout are copied to the result unchecked and stay null
         * if never set.
         */
        fun rateSessionStart(session: Int) = apply { rateSessionStart = session }

        fun rateDialogLayout(@LayoutRes rateDialogLayout: Int) = apply { this.rateDialogLayout = rateDialogLayout }

        /**
         * An unset type falls back to THUMBSUP and an unset mode to VALIDATE_INTENT; the style has
         * no default, so build throws if dialogStyle was never set.
         */
        fun build(): RateDialogConfiguration {
            val type = dialogType ?: Configuration.RateDialogType.THUMBSUP
            val mode = dialogMode ?: RateHelper.RateMode.VALIDATE_INTENT

            val style = dialogStyle ?: error("Rate dialog style is mandatory")

            // Both addresses must be non-null and non-blank; for example, supportEmail set with
            // supportEmailVip blank gives false.
            val hasSupportEmails = (!supportEmail.isNullOrBlank() && !supportEmailVip.isNullOrBlank())

            // Only THUMBSUP may omit emails, and it gets a null container even if emails were set;
            // any other type fails the check when hasSupportEmails is false.
            val supportEmailsContainer = if (type != Configuration.RateDialogType.THUMBSUP) {
                check(hasSupportEmails) { "Support emails are mandatory when rate type is : ${type.name}" }

                // The check above has proven both strings non-null, so these non-null assertions
                // cannot throw.
                SupportEmailContainer(
                    supportEmail = supportEmail!!,
                    vipSupportEmail = supportEmailVip!!
                )
            } else null

            return RateDialogConfiguration(
                dialogType = type,
                dialogMode = mode,
                dialogStyle = style,
                emails = supportEmailsContainer,
                rateSessionStart = rateSessionStart,
                rateDialogLayout = rateDialogLayout
            )
        }
    }

    data class SupportEmailContainer(
        val supportEmail: String,
        val vipSupportEmail: String
    )

    /**
     * Colour resource values for the rate dialog; only buttonColor is required, and optional
     * colours left unset stay null.
     */
    data class RateBarDialogStyle(
        val buttonColor: Int,
        val disabledButtonColor: Int? = null,
        val pressedButtonColor: Int? = null,
        val backgroundColor: Int? = null,
        val textColor: Int? = null,
        val buttonTextColor: Int? = null,
    ) {
        data class Builder(
            var buttonColor: Int? = null,
            var disabledButtonColor: Int? = null,
            var pressedButtonColor: Int? = null,
            var backgroundColor: Int? = null,
            var textColor: Int? = null,
            var buttonTextColor: Int? = null,
        ) {
            fun buttonColor(@ColorRes buttonColor: Int) = apply { this.buttonColor = buttonColor }

            fun disabledButtonColor(@ColorRes disabledButtonColor: Int) =
                apply { this.disabledButtonColor = disabledButtonColor }

            fun pressedButtonColor(@ColorRes pressedButtonColor: Int) =
                apply { this.pressedButtonColor = pressedButtonColor }

            fun backgroundColor(@ColorRes backgroundColor: Int) =
                apply { this.backgroundColor = backgroundColor }

            fun textColor(@ColorRes textColor: Int) =
                apply { this.textColor = textColor }

            fun buttonTextColor(@ColorRes buttonTextColor: Int) =
                apply { this.buttonTextColor = buttonTextColor }

            /**
             * Throws IllegalStateException when buttonColor was never set; every other colour
             * passes through as given, null included.
             */
            fun build(): RateBarDialogStyle {
                return RateBarDialogStyle(
                    buttonColor = buttonColor ?: error("Main button color is mandatory"),
                    disabledButtonColor = disabledButtonColor,
                    pressedButtonColor = pressedButtonColor,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    buttonTextColor = buttonTextColor
                )
            }
        }
    }
}
