package com.dalvedex.sherman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class array {
        public static int androidcolors=0x7f010000;

        private array() {}
    }
    public static final class color {
        public static int mispine_dark=0x7f020000;
        public static int mispine_gray=0x7f020001;
        public static int mispine_light_gray=0x7f020002;
        public static int mispine_orange=0x7f020003;
        public static int mispine_translucent=0x7f020004;
        public static int mispine_white=0x7f020005;

        private color() {}
    }
    public static final class id {
        public static int check=0x7f030000;
        public static int fragment=0x7f030001;
        public static int pay=0x7f030002;
        public static int product_price=0x7f030003;
        public static int product_subject=0x7f030004;

        private id() {}
    }
    public static final class layout {
        public static int pay_external=0x7f040000;
        public static int pay_main=0x7f040001;

        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f050000;
        public static int msp_demo_title=0x7f050001;
        public static int msp_demo_title_bg=0x7f050002;

        private mipmap() {}
    }
    public static final class string {
        public static int app_id=0x7f060003;
        public static int app_name=0x7f060004;
        public static int mispine_account_created=0x7f060005;
        public static int mispine_account_does_not_exists=0x7f060006;
        public static int mispine_account_exists=0x7f060007;
        public static int mispine_alert=0x7f060008;
        public static int mispine_alertdialog_title_alert=0x7f060009;
        public static int mispine_alertdialog_title_default=0x7f06000a;
        public static int mispine_alertdialog_title_notice=0x7f06000b;
        public static int mispine_all_your_guest_accounts_are_securely_bound_to_an_email_address=0x7f06000c;
        public static int mispine_already_bound_to_this_account=0x7f06000d;
        public static int mispine_already_have_an_account_sign_in=0x7f06000e;
        public static int mispine_an_email_with_a_verification_code_has_already_been_sent_to_your_email_address_please_check_your_email=0x7f06000f;
        public static int mispine_an_email_with_a_verification_code_has_been_sent_to_your_email_address_please_check_your_email=0x7f060010;
        public static int mispine_and_shit_happened=0x7f060011;
        public static int mispine_are_you_sure_to_delete_this_account_from_device=0x7f060012;
        public static int mispine_but_failed_to_signed_in=0x7f060013;
        public static int mispine_but_password_does_not_match=0x7f060014;
        public static int mispine_but_you_could_not_sign_in=0x7f060015;
        public static int mispine_change_your_password=0x7f060016;
        public static int mispine_cheers=0x7f060017;
        public static int mispine_confirm=0x7f060018;
        public static int mispine_confirm_new_password=0x7f060019;
        public static int mispine_confirm_password=0x7f06001a;
        public static int mispine_congratulations=0x7f06001b;
        public static int mispine_current_password=0x7f06001c;
        public static int mispine_current_password_invalid=0x7f06001d;
        public static int mispine_default_name=0x7f06001e;
        public static int mispine_done_successfully=0x7f06001f;
        public static int mispine_email=0x7f060020;
        public static int mispine_email_address_is_invalid=0x7f060021;
        public static int mispine_email_not_signed_up=0x7f060022;
        public static int mispine_failed_to_connect_to_server=0x7f060023;
        public static int mispine_forget_your_password=0x7f060024;
        public static int mispine_happy_universe=0x7f060025;
        public static int mispine_happy_universe_checkout=0x7f060026;
        public static int mispine_i_want_to_play_with_another_account=0x7f060027;
        public static int mispine_invalid=0x7f060028;
        public static int mispine_invalid_account=0x7f060029;
        public static int mispine_invalid_email_to_reset_password=0x7f06002a;
        public static int mispine_invalid_guid=0x7f06002b;
        public static int mispine_new_password_6_chars_at_least=0x7f06002c;
        public static int mispine_next=0x7f06002d;
        public static int mispine_no=0x7f06002e;
        public static int mispine_no_available_billing_service_for_this_product=0x7f06002f;
        public static int mispine_no_available_payment_method_please_contact_us=0x7f060030;
        public static int mispine_no_keep_it=0x7f060031;
        public static int mispine_not_authorized=0x7f060032;
        public static int mispine_not_registered_yet_sign_up_now=0x7f060033;
        public static int mispine_notice=0x7f060034;
        public static int mispine_ok=0x7f060035;
        public static int mispine_our_server_is_under_emergency_maintenance=0x7f060036;
        public static int mispine_password=0x7f060037;
        public static int mispine_password_6_chars_at_least=0x7f060038;
        public static int mispine_password_does_not_match=0x7f060039;
        public static int mispine_password_is_incorrect=0x7f06003a;
        public static int mispine_password_is_too_short=0x7f06003b;
        public static int mispine_password_reset_successfully=0x7f06003c;
        public static int mispine_payment_failed_please_contact_us=0x7f06003d;
        public static int mispine_payment_succeed_will_close_this_window_now=0x7f06003e;
        public static int mispine_paypal_payment_succeed=0x7f06003f;
        public static int mispine_play_now=0x7f060040;
        public static int mispine_please_check_your_network_connection_and_try_again_later=0x7f060041;
        public static int mispine_please_confirm_your_password_and_sign_up=0x7f060042;
        public static int mispine_please_go_back_and_try_again=0x7f060043;
        public static int mispine_please_try_again_later=0x7f060044;
        public static int mispine_product_list_title_default=0x7f060045;
        public static int mispine_product_list_title_play_store=0x7f060046;
        public static int mispine_secure_your_guest_account=0x7f060047;
        public static int mispine_selector_list_title_default=0x7f060048;
        public static int mispine_sign_in=0x7f060049;
        public static int mispine_sign_it_out_and_sign_in_a_new_one=0x7f06004a;
        public static int mispine_sign_up=0x7f06004b;
        public static int mispine_sign_up_and_bind_succeeded=0x7f06004c;
        public static int mispine_sign_up_now=0x7f06004d;
        public static int mispine_signed_in=0x7f06004e;
        public static int mispine_signed_in_successfully=0x7f06004f;
        public static int mispine_signed_in_with_facebook_successfully=0x7f060050;
        public static int mispine_signed_out_current_user=0x7f060051;
        public static int mispine_signinup_action_sign_in=0x7f060052;
        public static int mispine_signinup_action_sign_in_short=0x7f060053;
        public static int mispine_signinup_action_sign_up=0x7f060054;
        public static int mispine_signinup_confirm_password=0x7f060055;
        public static int mispine_signinup_error_field_required=0x7f060056;
        public static int mispine_signinup_error_incorrect_password=0x7f060057;
        public static int mispine_signinup_error_invalid_email=0x7f060058;
        public static int mispine_signinup_error_invalid_password=0x7f060059;
        public static int mispine_signinup_error_password_doesnt_match=0x7f06005a;
        public static int mispine_signinup_promote_sign_in=0x7f06005b;
        public static int mispine_signinup_promote_sign_up=0x7f06005c;
        public static int mispine_signinup_promote_sign_up_now=0x7f06005d;
        public static int mispine_signinup_prompt_email=0x7f06005e;
        public static int mispine_signinup_prompt_name=0x7f06005f;
        public static int mispine_signinup_prompt_password=0x7f060060;
        public static int mispine_signinup_title_sign_in_up=0x7f060061;
        public static int mispine_something_goes_wrong_please_try_again=0x7f060062;
        public static int mispine_sorry=0x7f060063;
        public static int mispine_succeed=0x7f060064;
        public static int mispine_this_channel_is_not_implemented_yet_in_this_version_of_app=0x7f060065;
        public static int mispine_this_field_is_required=0x7f060066;
        public static int mispine_try_again=0x7f060067;
        public static int mispine_verification_code=0x7f060068;
        public static int mispine_verification_code_expired=0x7f060069;
        public static int mispine_verification_code_invalid=0x7f06006a;
        public static int mispine_webview_title_default=0x7f06006b;
        public static int mispine_working=0x7f06006c;
        public static int mispine_yes=0x7f06006d;
        public static int mispine_yes_delete_anyway=0x7f06006e;
        public static int mispine_you_dont_have_any_account_that_was_bound_to_an_email_address_and_password=0x7f06006f;
        public static int mispine_you_have_already_signed_in_with_another_account=0x7f060070;
        public static int mispine_you_need_to_sign_in_before_continue=0x7f060071;
        public static int mispine_your_account_is_locked=0x7f060072;
        public static int mispine_your_network_connection_seems_to_be_broken_please_check_your_wifi_or_cellular_network_status_and_try_again=0x7f060073;

        private string() {}
    }
    public static final class style {
        public static int MISpineTheme=0x7f070000;
        public static int MISpineThemePaymentActivity=0x7f070001;
        public static int MISpineThemeTransparent=0x7f070002;

        private style() {}
    }
}
