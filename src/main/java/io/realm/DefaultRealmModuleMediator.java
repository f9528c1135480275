/*
 * Connects the Realm runtime to 63 persistent model classes by mapping each class, class name or
 * object to static routines in a paired helper class. Most methods resolve a class, test it with
 * equals against every model in one fixed order, and call the matching routine, casting generic
 * results back to the requested type. An unmatched class ends in RealmProxyMediator's
 * missing-proxy exception. An object that is a RealmObjectProxy is first mapped to its parent
 * class. The static modelClasses set, the schema map, both name mappings and every dispatch chain
 * share one list of models and must change together.
 */
package io.realm;

import android.util.JsonReader;

import db.AddlNameModel;
import db.AddressModel;
import db.BenefitModel;
import db.BenefitPrefModel;
import db.CampaignPromotionModel;
import db.CancelledStayModel;
import db.CityInfoModel;
import db.CityModel;
import db.CoordinateModel;
import db.EmailModel;
import db.GuestInfoModel;
import db.GuestPointActivityModel;
import db.GuestPointActivityRoomDetailModel;
import db.GuestPointActivityStayTransactionModel;
import db.HhonorsModel;
import db.HolidayModel;
import db.HotelAddressModel;
import db.HotelAirportModel;
import db.HotelAmenityModel;
import db.HotelBenefitOptionModel;
import db.HotelCheckinModel;
import db.HotelCreditCardTypeModel;
import db.HotelDetailMiniModel;
import db.HotelDetailModel;
import db.HotelGalleryImageModel;
import db.HotelGalleryVideoModel;
import db.HotelGuaranteeModel;
import db.HotelRateDetailModel;
import db.HotelRatePlanModel;
import db.HotelRateServiceChargeDetailModel;
import db.HotelRateServiceChargeModel;
import db.HotelRoomRateModel;
import db.HotelRoomTypeModel;
import db.HotelShopAvailModel;
import db.HotelSubwayModel;
import db.HotelTaxDetailModel;
import db.HotelTaxModel;
import db.HotelTrainStationModel;
import db.LastUpdateModel;
import db.MilestoneModel;
import db.MilestoneTierModel;
import db.NameModel;
import db.PackageModel;
import db.PastStayModel;
import db.PaymentMethodModel;
import db.PersonalInfoModel;
import db.PhoneModel;
import db.PromotionModel;
import db.SaytModel;
import db.StayAddressModel;
import db.StayClientAccountModel;
import db.StayCostModel;
import db.StayEmailModel;
import db.StayGuaranteeModel;
import db.StayGuestModel;
import db.StayHotelModel;
import db.StayNameModel;
import db.StayPaymentCard;
import db.StayPhoneModel;
import db.SummaryModel;
import db.TermsModel;
import db.TopCityModel;
import db.UpcomingStayModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares the mediator for this module as a package-private subclass of RealmProxyMediator,
 * reusing that parent's static checkClass, checkClassName and exception factories. The model
 * classes are written out in each method rather than discovered at run time. Adding or removing a
 * model therefore means editing several places and keeping them in step: the static set, the
 * schema map, getClazzImpl, getSimpleClassNameImpl, isEmbedded, newInstance, updateEmbeddedObject,
 * every copy, JSON and insert chain, and hasPrimaryKeyImpl if the model belongs in that list.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only view of the model classes this module covers, built once when the class is
     * initialized and never replaced, since the field is final. getModelClasses returns this same
     * instance on every call, so all callers share it. The unmodifiable wrapper makes add, remove
     * or clear through it throw UnsupportedOperationException. Being public and static, it can be
     * read without an instance by any code that can see this package-private class.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 63 equals the number of add calls below, one per model. HashSet keeps no
        // insertion order, so iterating modelClasses does not follow this listing, and anything
        // that needs a stable order must sort the classes itself. A repeated add keeps a single
        // entry, so the set's size counts distinct classes only.
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>(63);
        // The add order, like the branch order in every method below, is descending by simple name
        // compared character by character, from UpcomingStayModel down to AddlNameModel. Set
        // membership ignores that order, and each equals test elsewhere is exact, so the order has
        // no effect on results. Keeping it makes a missing or extra line easy to find when the
        // lists are compared side by side.
        classes.add(UpcomingStayModel.class);
        classes.add(TopCityModel.class);
        classes.add(TermsModel.class);
        classes.add(SummaryModel.class);
        classes.add(StayPhoneModel.class);
        classes.add(StayPaymentCard.class);
        classes.add(StayNameModel.class);
        classes.add(StayHotelModel.class);
        classes.add(StayGuestModel.class);
        classes.add(StayGuaranteeModel.class);
        classes.add(StayEmailModel.class);
        classes.add(StayCostModel.class);
        classes.add(StayClientAccountModel.class);
        classes.add(StayAddressModel.class);
        classes.add(SaytModel.class);
        classes.add(PromotionModel.class);
        classes.add(PhoneModel.class);
        classes.add(PersonalInfoModel.class);
        classes.add(PaymentMethodModel.class);
        classes.add(PastStayModel.class);
        classes.add(PackageModel.class);
        classes.add(NameModel.class);
        classes.add(MilestoneTierModel.class);
        classes.add(MilestoneModel.class);
        classes.add(LastUpdateModel.class);
        classes.add(HotelTrainStationModel.class);
        classes.add(HotelTaxModel.class);
        classes.add(HotelTaxDetailModel.class);
        classes.add(HotelSubwayModel.class);
        classes.add(HotelShopAvailModel.class);
        classes.add(HotelRoomTypeModel.class);
        classes.add(HotelRoomRateModel.class);
        classes.add(HotelRateServiceChargeModel.class);
        classes.add(HotelRateServiceChargeDetailModel.class);
        classes.add(HotelRatePlanModel.class);
        classes.add(HotelRateDetailModel.class);
        classes.add(HotelGuaranteeModel.class);
        classes.add(HotelGalleryVideoModel.class);
        classes.add(HotelGalleryImageModel.class);
        classes.add(HotelDetailModel.class);
        classes.add(HotelDetailMiniModel.class);
        classes.add(HotelCreditCardTypeModel.class);
        classes.add(HotelCheckinModel.class);
        classes.add(HotelBenefitOptionModel.class);
        classes.add(HotelAmenityModel.class);
        classes.add(HotelAirportModel.class);
        classes.add(HotelAddressModel.class);
        classes.add(HolidayModel.class);
        classes.add(HhonorsModel.class);
        classes.add(GuestPointActivityStayTransactionModel.class);
        classes.add(GuestPointActivityRoomDetailModel.class);
        classes.add(GuestPointActivityModel.class);
        classes.add(GuestInfoModel.class);
        classes.add(EmailModel.class);
        classes.add(CoordinateModel.class);
        classes.add(CityModel.class);
        classes.add(CityInfoModel.class);
        classes.add(CancelledStayModel.class);
        classes.add(CampaignPromotionModel.class);
        classes.add(BenefitPrefModel.class);
        classes.add(BenefitModel.class);
        classes.add(AddressModel.class);
        classes.add(AddlNameModel.class);
        // The wrapper is created only after all 63 adds, so no reader ever sees a partly filled
        // set. Once the static block ends, the mutable local set is reachable only through this
        // read-only view.
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Sets nothing, and the class has no instance fields, so every instance behaves the same. All
     * per-class work happens in the static routines that the methods below call, and the only
     * shared state is the static modelClasses set.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Hands obj, the update flag, the cache and the import flags to the copy-or-update routine
     * paired with the resolved class, then checks the routine's result with clazz.cast. A
     * RealmObjectProxy is resolved through its superclass and any other object through its own
     * class, so a managed object and a plain instance of one model reach the same branch. A null
     * obj fails at getClass with NullPointerException, since instanceof is false for null. No
     * checkClass call precedes the chain here; the class reaches the tests directly.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // Each test is an exact equals against one model class. Example: a proxy whose superclass
        // is UpcomingStayModel resolves to UpcomingStayModel.class and stops here at the first
        // test. A class that extends a model without being a RealmObjectProxy keeps its own class,
        // matches none of the 63 tests, and falls through to the exception at the end of the
        // chain.
        if (clazz.equals(UpcomingStayModel.class)) {
            // The column info is looked up from the realm's schema on every call and cast to the
            // nested b_2 type of u8_2, the same class whose routine is called. If the schema held
            // column info of another type, the cast would throw ClassCastException before the
            // routine ran. The cache and flags are passed by reference, so the routine works on
            // the caller's own map and set.
            return clazz.cast(u8_2.Ga(realm, (u8_2.b_2) realm.getSchema().getColumnInfo(UpcomingStayModel.class), (UpcomingStayModel) obj, update, cache, flags));
        }
        else if (clazz.equals(TopCityModel.class)) {
            // For TopCityModel the routines used across the methods of this class are s8_2.qa
            // here, ra for column info, sa for detached copies, ua for JSONObject input, va for
            // stream input, wa for the expected schema, ya and za for single and batch insert, and
            // Aa and Ba for single and batch insert-or-update. Renaming any of them means updating
            // the one branch that calls it.
            return clazz.cast(s8_2.qa(realm, (s8_2.b_2) realm.getSchema().getColumnInfo(TopCityModel.class), (TopCityModel) obj, update, cache, flags));
        }
        else if (clazz.equals(TermsModel.class)) {
            return clazz.cast(q8_2.ka(realm, (q8_2.b_2) realm.getSchema().getColumnInfo(TermsModel.class), (TermsModel) obj, update, cache, flags));
        }
        else if (clazz.equals(SummaryModel.class)) {
            // SummaryModel's routines use two-letter names that start with a capital letter, from
            // Bb here through Mb in the batch insert-or-update chain. The lowercase pattern seen
            // in neighbouring branches does not carry over, so each call's name must be copied
            // from its own class.
            return clazz.cast(o8_2.Bb(realm, (o8_2.b_2) realm.getSchema().getColumnInfo(SummaryModel.class), (SummaryModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return clazz.cast(m8_2.ca(realm, (m8_2.b_2) realm.getSchema().getColumnInfo(StayPhoneModel.class), (StayPhoneModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            // StayPaymentCard is the one model whose simple name lacks the Model suffix. The
            // literal strings for it in getClazzImpl and getSimpleClassNameImpl are written the
            // same way, so a lookup by name works only with exactly "StayPaymentCard".
            return clazz.cast(k8_2.ga(realm, (k8_2.b_2) realm.getSchema().getColumnInfo(StayPaymentCard.class), (StayPaymentCard) obj, update, cache, flags));
        }
        else if (clazz.equals(StayNameModel.class)) {
            return clazz.cast(i8_2.ea(realm, (i8_2.b_2) realm.getSchema().getColumnInfo(StayNameModel.class), (StayNameModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return clazz.cast(g8_2.Da(realm, (g8_2.b_2) realm.getSchema().getColumnInfo(StayHotelModel.class), (StayHotelModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return clazz.cast(e8_2.ia(realm, (e8_2.b_2) realm.getSchema().getColumnInfo(StayGuestModel.class), (StayGuestModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return clazz.cast(c8_2.ga(realm, (c8_2.b_2) realm.getSchema().getColumnInfo(StayGuaranteeModel.class), (StayGuaranteeModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return clazz.cast(a8_2.ca(realm, (a8_2.b_2) realm.getSchema().getColumnInfo(StayEmailModel.class), (StayEmailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayCostModel.class)) {
            return clazz.cast(y7_2.ma(realm, (y7_2.b_2) realm.getSchema().getColumnInfo(StayCostModel.class), (StayCostModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return clazz.cast(w7_2.ga(realm, (w7_2.b_2) realm.getSchema().getColumnInfo(StayClientAccountModel.class), (StayClientAccountModel) obj, update, cache, flags));
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return clazz.cast(u7_2.oa(realm, (u7_2.b_2) realm.getSchema().getColumnInfo(StayAddressModel.class), (StayAddressModel) obj, update, cache, flags));
        }
        else if (clazz.equals(SaytModel.class)) {
            return clazz.cast(s7_2.pa(realm, (s7_2.b_2) realm.getSchema().getColumnInfo(SaytModel.class), (SaytModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PromotionModel.class)) {
            return clazz.cast(q7_2.sa(realm, (q7_2.b_2) realm.getSchema().getColumnInfo(PromotionModel.class), (PromotionModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PhoneModel.class)) {
            return clazz.cast(o7_2.ta(realm, (o7_2.b_2) realm.getSchema().getColumnInfo(PhoneModel.class), (PhoneModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return clazz.cast(m7_2.ma(realm, (m7_2.b_2) realm.getSchema().getColumnInfo(PersonalInfoModel.class), (PersonalInfoModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            // The PaymentMethodModel branch and the PastStayModel branch below call routines with
            // identical names: ya here, and every other routine name used for one of them also
            // appears for the other. Only the class qualifier, k7_2 or i7_2, tells them apart.
            // When copying a branch, check that the class, not just the method name, belongs to
            // the model being tested.
            return clazz.cast(k7_2.ya(realm, (k7_2.b_2) realm.getSchema().getColumnInfo(PaymentMethodModel.class), (PaymentMethodModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PastStayModel.class)) {
            return clazz.cast(i7_2.ya(realm, (i7_2.b_2) realm.getSchema().getColumnInfo(PastStayModel.class), (PastStayModel) obj, update, cache, flags));
        }
        else if (clazz.equals(PackageModel.class)) {
            return clazz.cast(g7_2.ca(realm, (g7_2.b_2) realm.getSchema().getColumnInfo(PackageModel.class), (PackageModel) obj, update, cache, flags));
        }
        else if (clazz.equals(NameModel.class)) {
            return clazz.cast(e7_2.la(realm, (e7_2.b_2) realm.getSchema().getColumnInfo(NameModel.class), (NameModel) obj, update, cache, flags));
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return clazz.cast(c7_2.ga(realm, (c7_2.b_2) realm.getSchema().getColumnInfo(MilestoneTierModel.class), (MilestoneTierModel) obj, update, cache, flags));
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return clazz.cast(a7_2.ea(realm, (a7_2.b_2) realm.getSchema().getColumnInfo(MilestoneModel.class), (MilestoneModel) obj, update, cache, flags));
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return clazz.cast(y6_2.ca(realm, (y6_2.b_2) realm.getSchema().getColumnInfo(LastUpdateModel.class), (LastUpdateModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            // HotelTrainStationModel's class is named w6 with no _2 suffix, as are m5, o4 and c4
            // further down; every other branch uses a name ending in _2. Each call must name its
            // class exactly as written here.
            return clazz.cast(w6.ea(realm, (w6.b_2) realm.getSchema().getColumnInfo(HotelTrainStationModel.class), (HotelTrainStationModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return clazz.cast(u6_2.ea(realm, (u6_2.b_2) realm.getSchema().getColumnInfo(HotelTaxModel.class), (HotelTaxModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return clazz.cast(s6_2.ca(realm, (s6_2.b_2) realm.getSchema().getColumnInfo(HotelTaxDetailModel.class), (HotelTaxDetailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return clazz.cast(q6_2.ea(realm, (q6_2.b_2) realm.getSchema().getColumnInfo(HotelSubwayModel.class), (HotelSubwayModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            // HotelShopAvailModel is not among the 19 classes for which hasPrimaryKeyImpl reports
            // true, while HotelDetailModel and HotelDetailMiniModel further down are. This method
            // does not consult that list, so the update flag, cache and flags reach the routine in
            // the same way for both kinds.
            return clazz.cast(o6_2.na(realm, (o6_2.b_2) realm.getSchema().getColumnInfo(HotelShopAvailModel.class), (HotelShopAvailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return clazz.cast(m6_2.ua(realm, (m6_2.b_2) realm.getSchema().getColumnInfo(HotelRoomTypeModel.class), (HotelRoomTypeModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return clazz.cast(k6_2.Da(realm, (k6_2.b_2) realm.getSchema().getColumnInfo(HotelRoomRateModel.class), (HotelRoomRateModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return clazz.cast(i6_2.ea(realm, (i6_2.b_2) realm.getSchema().getColumnInfo(HotelRateServiceChargeModel.class), (HotelRateServiceChargeModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return clazz.cast(g6_2.ca(realm, (g6_2.b_2) realm.getSchema().getColumnInfo(HotelRateServiceChargeDetailModel.class), (HotelRateServiceChargeDetailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return clazz.cast(e6_2.ua(realm, (e6_2.b_2) realm.getSchema().getColumnInfo(HotelRatePlanModel.class), (HotelRatePlanModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return clazz.cast(c6_2.ga(realm, (c6_2.b_2) realm.getSchema().getColumnInfo(HotelRateDetailModel.class), (HotelRateDetailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return clazz.cast(a6_2.oa(realm, (a6_2.b_2) realm.getSchema().getColumnInfo(HotelGuaranteeModel.class), (HotelGuaranteeModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return clazz.cast(y5_2.ia(realm, (y5_2.b_2) realm.getSchema().getColumnInfo(HotelGalleryVideoModel.class), (HotelGalleryVideoModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return clazz.cast(w5_2.ka(realm, (w5_2.b_2) realm.getSchema().getColumnInfo(HotelGalleryImageModel.class), (HotelGalleryImageModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel uses the routine names Ra here, then Sa, Ta, Va, Wa, Xa and Za,
            // then lowercase ab, bb and cb for batch insert, single insert-or-update and batch
            // insert-or-update. The switch to lowercase after Za is part of the names and must be
            // kept when editing these calls.
            return clazz.cast(u5_2.Ra(realm, (u5_2.b_2) realm.getSchema().getColumnInfo(HotelDetailModel.class), (HotelDetailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return clazz.cast(s5_2.oa(realm, (s5_2.b_2) realm.getSchema().getColumnInfo(HotelDetailMiniModel.class), (HotelDetailMiniModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return clazz.cast(q5_2.ga(realm, (q5_2.b_2) realm.getSchema().getColumnInfo(HotelCreditCardTypeModel.class), (HotelCreditCardTypeModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return clazz.cast(o5_2.ea(realm, (o5_2.b_2) realm.getSchema().getColumnInfo(HotelCheckinModel.class), (HotelCheckinModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return clazz.cast(m5.ka(realm, (m5.b_2) realm.getSchema().getColumnInfo(HotelBenefitOptionModel.class), (HotelBenefitOptionModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return clazz.cast(k5_2.ea(realm, (k5_2.b_2) realm.getSchema().getColumnInfo(HotelAmenityModel.class), (HotelAmenityModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return clazz.cast(i5_2.ea(realm, (i5_2.b_2) realm.getSchema().getColumnInfo(HotelAirportModel.class), (HotelAirportModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return clazz.cast(g5_2.ta(realm, (g5_2.b_2) realm.getSchema().getColumnInfo(HotelAddressModel.class), (HotelAddressModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HolidayModel.class)) {
            return clazz.cast(e5_2.ga(realm, (e5_2.b_2) realm.getSchema().getColumnInfo(HolidayModel.class), (HolidayModel) obj, update, cache, flags));
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return clazz.cast(c5_2.Aa(realm, (c5_2.b_2) realm.getSchema().getColumnInfo(HhonorsModel.class), (HhonorsModel) obj, update, cache, flags));
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return clazz.cast(a5_2.ga(realm, (a5_2.b_2) realm.getSchema().getColumnInfo(GuestPointActivityStayTransactionModel.class), (GuestPointActivityStayTransactionModel) obj, update, cache, flags));
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return clazz.cast(y4_2.ia(realm, (y4_2.b_2) realm.getSchema().getColumnInfo(GuestPointActivityRoomDetailModel.class), (GuestPointActivityRoomDetailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return clazz.cast(w4_2.sa(realm, (w4_2.b_2) realm.getSchema().getColumnInfo(GuestPointActivityModel.class), (GuestPointActivityModel) obj, update, cache, flags));
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return clazz.cast(u4_2.za(realm, (u4_2.b_2) realm.getSchema().getColumnInfo(GuestInfoModel.class), (GuestInfoModel) obj, update, cache, flags));
        }
        else if (clazz.equals(EmailModel.class)) {
            return clazz.cast(s4_2.na(realm, (s4_2.b_2) realm.getSchema().getColumnInfo(EmailModel.class), (EmailModel) obj, update, cache, flags));
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return clazz.cast(q4_2.ea(realm, (q4_2.b_2) realm.getSchema().getColumnInfo(CoordinateModel.class), (CoordinateModel) obj, update, cache, flags));
        }
        else if (clazz.equals(CityModel.class)) {
            // From CityModel down to AddlNameModel the column info is cast to a nested type named
            // a_2 instead of b_2. The pattern is otherwise unchanged. When adding a branch, take
            // the nested type name from the routine's own class rather than from a neighbouring
            // branch.
            return clazz.cast(o4.Ea(realm, (o4.a_2) realm.getSchema().getColumnInfo(CityModel.class), (CityModel) obj, update, cache, flags));
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return clazz.cast(m4_2.Ea(realm, (m4_2.a_2) realm.getSchema().getColumnInfo(CityInfoModel.class), (CityInfoModel) obj, update, cache, flags));
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return clazz.cast(k4_2.wa(realm, (k4_2.a_2) realm.getSchema().getColumnInfo(CancelledStayModel.class), (CancelledStayModel) obj, update, cache, flags));
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return clazz.cast(i4_2.ra(realm, (i4_2.a_2) realm.getSchema().getColumnInfo(CampaignPromotionModel.class), (CampaignPromotionModel) obj, update, cache, flags));
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return clazz.cast(g4_2.ga(realm, (g4_2.a_2) realm.getSchema().getColumnInfo(BenefitPrefModel.class), (BenefitPrefModel) obj, update, cache, flags));
        }
        else if (clazz.equals(BenefitModel.class)) {
            return clazz.cast(e4_2.ma(realm, (e4_2.a_2) realm.getSchema().getColumnInfo(BenefitModel.class), (BenefitModel) obj, update, cache, flags));
        }
        else if (clazz.equals(AddressModel.class)) {
            // AddressModel's routines are on c4: Ga here, and Ha, Ia, Ka, La, Ma, Oa, Pa, Qa and
            // Ra in the methods below. It is also one of the 19 classes for which
            // hasPrimaryKeyImpl returns true, though this method passes the same arguments either
            // way.
            return clazz.cast(c4.Ga(realm, (c4.a_2) realm.getSchema().getColumnInfo(AddressModel.class), (AddressModel) obj, update, cache, flags));
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return clazz.cast(a4_2.ka(realm, (a4_2.a_2) realm.getSchema().getColumnInfo(AddlNameModel.class), (AddlNameModel) obj, update, cache, flags));
        }
        else {
            // Reached only when clazz is none of the 63 models, for example a model class that
            // this module does not list. The factory builds the exception from clazz and it is
            // thrown here. Every branch above returns, so control never continues past the chain.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model from the shared OsSchemaInfo by calling the routine
     * paired with clazz. No proxy unwrapping happens, unlike copyOrUpdate, so the caller must pass
     * the model class itself. A proxy class passed here matches no branch and reaches the
     * exception at the end, because equals does not treat a subclass as its parent.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so a class it rejects never reaches the chain or
        // the schemaInfo argument.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(UpcomingStayModel.class)) {
            // The routine's result is returned as ColumnInfo without a cast. copyOrUpdate, by
            // contrast, casts the column info it reads from the schema to the nested b_2 or a_2
            // type of the same class. schemaInfo is passed through unchanged.
            return u8_2.Ha(schemaInfo);
        }
        else if (clazz.equals(TopCityModel.class)) {
            return s8_2.ra(schemaInfo);
        }
        else if (clazz.equals(TermsModel.class)) {
            return q8_2.la(schemaInfo);
        }
        else if (clazz.equals(SummaryModel.class)) {
            return o8_2.Cb(schemaInfo);
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return m8_2.da(schemaInfo);
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            return k8_2.ha(schemaInfo);
        }
        else if (clazz.equals(StayNameModel.class)) {
            return i8_2.fa(schemaInfo);
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return g8_2.Ea(schemaInfo);
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return e8_2.ja(schemaInfo);
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return c8_2.ha(schemaInfo);
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return a8_2.da(schemaInfo);
        }
        else if (clazz.equals(StayCostModel.class)) {
            return y7_2.na(schemaInfo);
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return w7_2.ha(schemaInfo);
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return u7_2.pa(schemaInfo);
        }
        else if (clazz.equals(SaytModel.class)) {
            return s7_2.qa(schemaInfo);
        }
        else if (clazz.equals(PromotionModel.class)) {
            return q7_2.ta(schemaInfo);
        }
        else if (clazz.equals(PhoneModel.class)) {
            return o7_2.ua(schemaInfo);
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return m7_2.na(schemaInfo);
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            return k7_2.za(schemaInfo);
        }
        else if (clazz.equals(PastStayModel.class)) {
            return i7_2.za(schemaInfo);
        }
        else if (clazz.equals(PackageModel.class)) {
            return g7_2.da(schemaInfo);
        }
        else if (clazz.equals(NameModel.class)) {
            return e7_2.ma(schemaInfo);
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return c7_2.ha(schemaInfo);
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return a7_2.fa(schemaInfo);
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return y6_2.da(schemaInfo);
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            // w6.fa is called here, u6_2.fa in the next branch and q6_2.fa two branches below. The
            // same short method name on different classes is common throughout, so the class
            // qualifier alone decides which model's columns are built.
            return w6.fa(schemaInfo);
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return u6_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return s6_2.da(schemaInfo);
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return q6_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            return o6_2.oa(schemaInfo);
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return m6_2.va(schemaInfo);
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return k6_2.Ea(schemaInfo);
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return i6_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return g6_2.da(schemaInfo);
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return e6_2.va(schemaInfo);
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return c6_2.ha(schemaInfo);
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return a6_2.pa(schemaInfo);
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return y5_2.ja(schemaInfo);
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return w5_2.la(schemaInfo);
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            return u5_2.Sa(schemaInfo);
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return s5_2.pa(schemaInfo);
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return q5_2.ha(schemaInfo);
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return o5_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return m5.la(schemaInfo);
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return k5_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return i5_2.fa(schemaInfo);
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return g5_2.ua(schemaInfo);
        }
        else if (clazz.equals(HolidayModel.class)) {
            return e5_2.ha(schemaInfo);
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return c5_2.Ba(schemaInfo);
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return a5_2.ha(schemaInfo);
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return y4_2.ja(schemaInfo);
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return w4_2.ta(schemaInfo);
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return u4_2.Aa(schemaInfo);
        }
        else if (clazz.equals(EmailModel.class)) {
            return s4_2.oa(schemaInfo);
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return q4_2.fa(schemaInfo);
        }
        else if (clazz.equals(CityModel.class)) {
            // From CityModel down, copyOrUpdate casts these models' column info to a_2 rather than
            // b_2. Nothing in this method depends on that difference, since it returns the plain
            // ColumnInfo type.
            return o4.Fa(schemaInfo);
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return m4_2.Fa(schemaInfo);
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return k4_2.xa(schemaInfo);
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return i4_2.sa(schemaInfo);
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return g4_2.ha(schemaInfo);
        }
        else if (clazz.equals(BenefitModel.class)) {
            return e4_2.na(schemaInfo);
        }
        else if (clazz.equals(AddressModel.class)) {
            return c4.Ha(schemaInfo);
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return a4_2.la(schemaInfo);
        }
        else {
            // Reaching this line means checkClass accepted clazz and still no branch matched.
            // Passing checkClass therefore does not prove that a class belongs to this module;
            // only a matching branch does.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a copy of a managed object by calling the routine paired with its class, and returns
     * it after clazz.cast. Unlike copyOrUpdate, the class is always taken from getSuperclass with
     * no instanceof test, so realmObject is expected to be a proxy. For a plain model instance the
     * superclass is the model's own parent, which reaches the missing-proxy exception unless that
     * parent is itself one of the 63 models. A null realmObject fails at getClass with
     * NullPointerException.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int depth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(UpcomingStayModel.class)) {
            // Every branch passes the literal 0 before the caller's depth, and then the cache.
            // This method reads neither depth nor cache, so any limit on copying is applied only
            // inside the called routine. Any entries the routine adds to the cache stay in the
            // caller's map.
            return clazz.cast(u8_2.Ia((UpcomingStayModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(TopCityModel.class)) {
            return clazz.cast(s8_2.sa((TopCityModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(TermsModel.class)) {
            return clazz.cast(q8_2.ma((TermsModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(SummaryModel.class)) {
            return clazz.cast(o8_2.Db((SummaryModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return clazz.cast(m8_2.ea((StayPhoneModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            return clazz.cast(k8_2.ia((StayPaymentCard) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayNameModel.class)) {
            return clazz.cast(i8_2.ga((StayNameModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return clazz.cast(g8_2.Fa((StayHotelModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return clazz.cast(e8_2.ka((StayGuestModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return clazz.cast(c8_2.ia((StayGuaranteeModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return clazz.cast(a8_2.ea((StayEmailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayCostModel.class)) {
            return clazz.cast(y7_2.oa((StayCostModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return clazz.cast(w7_2.ia((StayClientAccountModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return clazz.cast(u7_2.qa((StayAddressModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(SaytModel.class)) {
            return clazz.cast(s7_2.ra((SaytModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PromotionModel.class)) {
            return clazz.cast(q7_2.ua((PromotionModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PhoneModel.class)) {
            return clazz.cast(o7_2.va((PhoneModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return clazz.cast(m7_2.oa((PersonalInfoModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            return clazz.cast(k7_2.Aa((PaymentMethodModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PastStayModel.class)) {
            return clazz.cast(i7_2.Aa((PastStayModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(PackageModel.class)) {
            return clazz.cast(g7_2.ea((PackageModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(NameModel.class)) {
            return clazz.cast(e7_2.na((NameModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return clazz.cast(c7_2.ia((MilestoneTierModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return clazz.cast(a7_2.ga((MilestoneModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return clazz.cast(y6_2.ea((LastUpdateModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            return clazz.cast(w6.ga((HotelTrainStationModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return clazz.cast(u6_2.ga((HotelTaxModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return clazz.cast(s6_2.ea((HotelTaxDetailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return clazz.cast(q6_2.ga((HotelSubwayModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            return clazz.cast(o6_2.pa((HotelShopAvailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return clazz.cast(m6_2.wa((HotelRoomTypeModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return clazz.cast(k6_2.Fa((HotelRoomRateModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return clazz.cast(i6_2.ga((HotelRateServiceChargeModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return clazz.cast(g6_2.ea((HotelRateServiceChargeDetailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return clazz.cast(e6_2.wa((HotelRatePlanModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return clazz.cast(c6_2.ia((HotelRateDetailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return clazz.cast(a6_2.qa((HotelGuaranteeModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return clazz.cast(y5_2.ka((HotelGalleryVideoModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return clazz.cast(w5_2.ma((HotelGalleryImageModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            // For HotelDetailModel this calls u5_2.Ta. The result is checked with clazz.cast, so a
            // copy of the wrong type would fail here with ClassCastException rather than at the
            // caller's assignment.
            return clazz.cast(u5_2.Ta((HotelDetailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return clazz.cast(s5_2.qa((HotelDetailMiniModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return clazz.cast(q5_2.ia((HotelCreditCardTypeModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return clazz.cast(o5_2.ga((HotelCheckinModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return clazz.cast(m5.ma((HotelBenefitOptionModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return clazz.cast(k5_2.ga((HotelAmenityModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return clazz.cast(i5_2.ga((HotelAirportModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return clazz.cast(g5_2.va((HotelAddressModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HolidayModel.class)) {
            return clazz.cast(e5_2.ia((HolidayModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return clazz.cast(c5_2.Ca((HhonorsModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return clazz.cast(a5_2.ia((GuestPointActivityStayTransactionModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return clazz.cast(y4_2.ka((GuestPointActivityRoomDetailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return clazz.cast(w4_2.ua((GuestPointActivityModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return clazz.cast(u4_2.Ba((GuestInfoModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(EmailModel.class)) {
            return clazz.cast(s4_2.pa((EmailModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return clazz.cast(q4_2.ga((CoordinateModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(CityModel.class)) {
            return clazz.cast(o4.Ga((CityModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return clazz.cast(m4_2.Ga((CityInfoModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return clazz.cast(k4_2.ya((CancelledStayModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return clazz.cast(i4_2.ta((CampaignPromotionModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return clazz.cast(g4_2.ia((BenefitPrefModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(BenefitModel.class)) {
            return clazz.cast(e4_2.oa((BenefitModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(AddressModel.class)) {
            return clazz.cast(c4.Ia((AddressModel) realmObject, 0, depth, cache));
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return clazz.cast(a4_2.ma((AddlNameModel) realmObject, 0, depth, cache));
        }
        else {
            // Also reached when realmObject is not a proxy and its parent class is none of the
            // models, because the class above is always taken from getSuperclass.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates an object of clazz from an org.json JSONObject through the routine paired
     * with clazz, after checkClass. A JSONException thrown by the routine propagates through the
     * throws clause unchanged; nothing here catches or wraps it. The update flag is forwarded as
     * given. No cache is passed, so this method carries no state from one call to the next.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before json is touched, so a rejected class fails without any part of
        // the JSON being read by a routine.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(UpcomingStayModel.class)) {
            // clazz.cast checks at run time that the returned object is an instance of
            // UpcomingStayModel. A routine returning any other type would fail here with
            // ClassCastException rather than later at the caller.
            return clazz.cast(u8_2.Ka(realm, json, update));
        }
        else if (clazz.equals(TopCityModel.class)) {
            return clazz.cast(s8_2.ua(realm, json, update));
        }
        else if (clazz.equals(TermsModel.class)) {
            return clazz.cast(q8_2.oa(realm, json, update));
        }
        else if (clazz.equals(SummaryModel.class)) {
            // SummaryModel's JSONObject routine is o8_2.Fb, and its stream routine in the next
            // method is Gb. The two input paths call different routines of the same class, so a
            // change to one path's routine name does not affect the other.
            return clazz.cast(o8_2.Fb(realm, json, update));
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return clazz.cast(m8_2.ga(realm, json, update));
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            return clazz.cast(k8_2.ka(realm, json, update));
        }
        else if (clazz.equals(StayNameModel.class)) {
            return clazz.cast(i8_2.ia(realm, json, update));
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return clazz.cast(g8_2.Ha(realm, json, update));
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return clazz.cast(e8_2.ma(realm, json, update));
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return clazz.cast(c8_2.ka(realm, json, update));
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return clazz.cast(a8_2.ga(realm, json, update));
        }
        else if (clazz.equals(StayCostModel.class)) {
            return clazz.cast(y7_2.qa(realm, json, update));
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return clazz.cast(w7_2.ka(realm, json, update));
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return clazz.cast(u7_2.sa(realm, json, update));
        }
        else if (clazz.equals(SaytModel.class)) {
            return clazz.cast(s7_2.ta(realm, json, update));
        }
        else if (clazz.equals(PromotionModel.class)) {
            return clazz.cast(q7_2.wa(realm, json, update));
        }
        else if (clazz.equals(PhoneModel.class)) {
            return clazz.cast(o7_2.xa(realm, json, update));
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return clazz.cast(m7_2.qa(realm, json, update));
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            return clazz.cast(k7_2.Ca(realm, json, update));
        }
        else if (clazz.equals(PastStayModel.class)) {
            return clazz.cast(i7_2.Ca(realm, json, update));
        }
        else if (clazz.equals(PackageModel.class)) {
            return clazz.cast(g7_2.ga(realm, json, update));
        }
        else if (clazz.equals(NameModel.class)) {
            return clazz.cast(e7_2.pa(realm, json, update));
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return clazz.cast(c7_2.ka(realm, json, update));
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return clazz.cast(a7_2.ia(realm, json, update));
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return clazz.cast(y6_2.ga(realm, json, update));
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            return clazz.cast(w6.ia(realm, json, update));
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return clazz.cast(u6_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return clazz.cast(s6_2.ga(realm, json, update));
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return clazz.cast(q6_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            return clazz.cast(o6_2.ra(realm, json, update));
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return clazz.cast(m6_2.ya(realm, json, update));
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return clazz.cast(k6_2.Ha(realm, json, update));
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return clazz.cast(i6_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return clazz.cast(g6_2.ga(realm, json, update));
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return clazz.cast(e6_2.ya(realm, json, update));
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return clazz.cast(c6_2.ka(realm, json, update));
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return clazz.cast(a6_2.sa(realm, json, update));
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return clazz.cast(y5_2.ma(realm, json, update));
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return clazz.cast(w5_2.oa(realm, json, update));
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel's JSONObject routine is u5_2.Va. The update flag is passed straight
            // through, so how it is applied is decided inside that routine, not here.
            return clazz.cast(u5_2.Va(realm, json, update));
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return clazz.cast(s5_2.sa(realm, json, update));
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return clazz.cast(q5_2.ka(realm, json, update));
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return clazz.cast(o5_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return clazz.cast(m5.oa(realm, json, update));
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return clazz.cast(k5_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return clazz.cast(i5_2.ia(realm, json, update));
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return clazz.cast(g5_2.xa(realm, json, update));
        }
        else if (clazz.equals(HolidayModel.class)) {
            return clazz.cast(e5_2.ka(realm, json, update));
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return clazz.cast(c5_2.Ea(realm, json, update));
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return clazz.cast(a5_2.ka(realm, json, update));
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return clazz.cast(y4_2.ma(realm, json, update));
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return clazz.cast(w4_2.wa(realm, json, update));
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return clazz.cast(u4_2.Da(realm, json, update));
        }
        else if (clazz.equals(EmailModel.class)) {
            return clazz.cast(s4_2.ra(realm, json, update));
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return clazz.cast(q4_2.ia(realm, json, update));
        }
        else if (clazz.equals(CityModel.class)) {
            return clazz.cast(o4.Ia(realm, json, update));
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return clazz.cast(m4_2.Ia(realm, json, update));
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return clazz.cast(k4_2.Aa(realm, json, update));
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return clazz.cast(i4_2.va(realm, json, update));
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return clazz.cast(g4_2.ka(realm, json, update));
        }
        else if (clazz.equals(BenefitModel.class)) {
            return clazz.cast(e4_2.qa(realm, json, update));
        }
        else if (clazz.equals(AddressModel.class)) {
            return clazz.cast(c4.Ka(realm, json, update));
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return clazz.cast(a4_2.oa(realm, json, update));
        }
        else {
            // For an unknown class no routine has read the JSON; the exception is thrown after the
            // chain, and json is left untouched by this method.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as the JSONObject variant, but reading from an android.util.JsonReader, and no
     * update flag is passed to the routine. An IOException from the routine propagates to the
     * caller. This method neither opens nor closes the reader, so the reader's lifetime and final
     * position are up to the caller and the routine.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject variant, checkClass runs before anything is read, so a rejected
        // class leaves the reader where it was.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(UpcomingStayModel.class)) {
            // Each branch passes only the realm and the reader; there is no cache and no flag, so
            // nothing from one call is carried into the next by this method.
            return clazz.cast(u8_2.La(realm, reader));
        }
        else if (clazz.equals(TopCityModel.class)) {
            return clazz.cast(s8_2.va(realm, reader));
        }
        else if (clazz.equals(TermsModel.class)) {
            return clazz.cast(q8_2.pa(realm, reader));
        }
        else if (clazz.equals(SummaryModel.class)) {
            return clazz.cast(o8_2.Gb(realm, reader));
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return clazz.cast(m8_2.ha(realm, reader));
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            return clazz.cast(k8_2.la(realm, reader));
        }
        else if (clazz.equals(StayNameModel.class)) {
            return clazz.cast(i8_2.ja(realm, reader));
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return clazz.cast(g8_2.Ia(realm, reader));
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return clazz.cast(e8_2.na(realm, reader));
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return clazz.cast(c8_2.la(realm, reader));
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return clazz.cast(a8_2.ha(realm, reader));
        }
        else if (clazz.equals(StayCostModel.class)) {
            return clazz.cast(y7_2.ra(realm, reader));
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return clazz.cast(w7_2.la(realm, reader));
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return clazz.cast(u7_2.ta(realm, reader));
        }
        else if (clazz.equals(SaytModel.class)) {
            return clazz.cast(s7_2.ua(realm, reader));
        }
        else if (clazz.equals(PromotionModel.class)) {
            return clazz.cast(q7_2.xa(realm, reader));
        }
        else if (clazz.equals(PhoneModel.class)) {
            return clazz.cast(o7_2.ya(realm, reader));
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return clazz.cast(m7_2.ra(realm, reader));
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            return clazz.cast(k7_2.Da(realm, reader));
        }
        else if (clazz.equals(PastStayModel.class)) {
            return clazz.cast(i7_2.Da(realm, reader));
        }
        else if (clazz.equals(PackageModel.class)) {
            return clazz.cast(g7_2.ha(realm, reader));
        }
        else if (clazz.equals(NameModel.class)) {
            return clazz.cast(e7_2.qa(realm, reader));
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return clazz.cast(c7_2.la(realm, reader));
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return clazz.cast(a7_2.ja(realm, reader));
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return clazz.cast(y6_2.ha(realm, reader));
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            return clazz.cast(w6.ja(realm, reader));
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return clazz.cast(u6_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return clazz.cast(s6_2.ha(realm, reader));
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return clazz.cast(q6_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            return clazz.cast(o6_2.sa(realm, reader));
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return clazz.cast(m6_2.za(realm, reader));
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return clazz.cast(k6_2.Ia(realm, reader));
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return clazz.cast(i6_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return clazz.cast(g6_2.ha(realm, reader));
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return clazz.cast(e6_2.za(realm, reader));
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return clazz.cast(c6_2.la(realm, reader));
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return clazz.cast(a6_2.ta(realm, reader));
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return clazz.cast(y5_2.na(realm, reader));
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return clazz.cast(w5_2.pa(realm, reader));
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel's stream routine is u5_2.Wa, the name right after the Va used for
            // JSONObject input. The result is checked by clazz.cast, as in every branch here.
            return clazz.cast(u5_2.Wa(realm, reader));
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return clazz.cast(s5_2.ta(realm, reader));
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return clazz.cast(q5_2.la(realm, reader));
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return clazz.cast(o5_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return clazz.cast(m5.pa(realm, reader));
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return clazz.cast(k5_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return clazz.cast(i5_2.ja(realm, reader));
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return clazz.cast(g5_2.ya(realm, reader));
        }
        else if (clazz.equals(HolidayModel.class)) {
            return clazz.cast(e5_2.la(realm, reader));
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return clazz.cast(c5_2.Fa(realm, reader));
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return clazz.cast(a5_2.la(realm, reader));
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return clazz.cast(y4_2.na(realm, reader));
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return clazz.cast(w4_2.xa(realm, reader));
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return clazz.cast(u4_2.Ea(realm, reader));
        }
        else if (clazz.equals(EmailModel.class)) {
            return clazz.cast(s4_2.sa(realm, reader));
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return clazz.cast(q4_2.ja(realm, reader));
        }
        else if (clazz.equals(CityModel.class)) {
            return clazz.cast(o4.Ja(realm, reader));
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return clazz.cast(m4_2.Ja(realm, reader));
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return clazz.cast(k4_2.Ba(realm, reader));
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return clazz.cast(i4_2.wa(realm, reader));
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return clazz.cast(g4_2.la(realm, reader));
        }
        else if (clazz.equals(BenefitModel.class)) {
            return clazz.cast(e4_2.ra(realm, reader));
        }
        else if (clazz.equals(AddressModel.class)) {
            return clazz.cast(c4.La(realm, reader));
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return clazz.cast(a4_2.pa(realm, reader));
        }
        else {
            // For an unknown class the reader is not advanced by this method, since no routine
            // ran.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name back to its model class. It is the inverse of
     * getSimpleClassNameImpl: a name returned there, such as "TermsModel", comes back here as
     * TermsModel.class. The two lists of literals must therefore stay identical. This chain
     * compares strings rather than classes, so proxies play no part.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before the first comparison, so a name it rejects never reaches the
        // chain.
        RealmProxyMediator.checkClassName(className);

        // String.equals is exact and case-sensitive. Example: "TermsModel" fails the first two
        // tests, matches the third and returns TermsModel.class. "termsmodel", "TermsModel " with
        // a trailing space, or a fully qualified name match nothing and end in the exception.
        if (className.equals("UpcomingStayModel")) {
            return UpcomingStayModel.class;
        }
        else if (className.equals("TopCityModel")) {
            return TopCityModel.class;
        }
        else if (className.equals("TermsModel")) {
            return TermsModel.class;
        }
        else if (className.equals("SummaryModel")) {
            return SummaryModel.class;
        }
        else if (className.equals("StayPhoneModel")) {
            return StayPhoneModel.class;
        }
        else if (className.equals("StayPaymentCard")) {
            // This name has no Model suffix because the class itself lacks one; the string must
            // equal the class's simple name exactly, or a round trip through the two name methods
            // breaks.
            return StayPaymentCard.class;
        }
        else if (className.equals("StayNameModel")) {
            return StayNameModel.class;
        }
        else if (className.equals("StayHotelModel")) {
            return StayHotelModel.class;
        }
        else if (className.equals("StayGuestModel")) {
            return StayGuestModel.class;
        }
        else if (className.equals("StayGuaranteeModel")) {
            return StayGuaranteeModel.class;
        }
        else if (className.equals("StayEmailModel")) {
            return StayEmailModel.class;
        }
        else if (className.equals("StayCostModel")) {
            return StayCostModel.class;
        }
        else if (className.equals("StayClientAccountModel")) {
            return StayClientAccountModel.class;
        }
        else if (className.equals("StayAddressModel")) {
            return StayAddressModel.class;
        }
        else if (className.equals("SaytModel")) {
            return SaytModel.class;
        }
        else if (className.equals("PromotionModel")) {
            return PromotionModel.class;
        }
        else if (className.equals("PhoneModel")) {
            return PhoneModel.class;
        }
        else if (className.equals("PersonalInfoModel")) {
            return PersonalInfoModel.class;
        }
        else if (className.equals("PaymentMethodModel")) {
            return PaymentMethodModel.class;
        }
        else if (className.equals("PastStayModel")) {
            return PastStayModel.class;
        }
        else if (className.equals("PackageModel")) {
            return PackageModel.class;
        }
        else if (className.equals("NameModel")) {
            return NameModel.class;
        }
        else if (className.equals("MilestoneTierModel")) {
            return MilestoneTierModel.class;
        }
        else if (className.equals("MilestoneModel")) {
            return MilestoneModel.class;
        }
        else if (className.equals("LastUpdateModel")) {
            return LastUpdateModel.class;
        }
        else if (className.equals("HotelTrainStationModel")) {
            return HotelTrainStationModel.class;
        }
        else if (className.equals("HotelTaxModel")) {
            return HotelTaxModel.class;
        }
        else if (className.equals("HotelTaxDetailModel")) {
            return HotelTaxDetailModel.class;
        }
        else if (className.equals("HotelSubwayModel")) {
            return HotelSubwayModel.class;
        }
        else if (className.equals("HotelShopAvailModel")) {
            return HotelShopAvailModel.class;
        }
        else if (className.equals("HotelRoomTypeModel")) {
            return HotelRoomTypeModel.class;
        }
        else if (className.equals("HotelRoomRateModel")) {
            return HotelRoomRateModel.class;
        }
        else if (className.equals("HotelRateServiceChargeModel")) {
            return HotelRateServiceChargeModel.class;
        }
        else if (className.equals("HotelRateServiceChargeDetailModel")) {
            return HotelRateServiceChargeDetailModel.class;
        }
        else if (className.equals("HotelRatePlanModel")) {
            return HotelRatePlanModel.class;
        }
        else if (className.equals("HotelRateDetailModel")) {
            return HotelRateDetailModel.class;
        }
        else if (className.equals("HotelGuaranteeModel")) {
            return HotelGuaranteeModel.class;
        }
        else if (className.equals("HotelGalleryVideoModel")) {
            return HotelGalleryVideoModel.class;
        }
        else if (className.equals("HotelGalleryImageModel")) {
            return HotelGalleryImageModel.class;
        }
        else if (className.equals("HotelDetailModel")) {
            return HotelDetailModel.class;
        }
        else if (className.equals("HotelDetailMiniModel")) {
            return HotelDetailMiniModel.class;
        }
        else if (className.equals("HotelCreditCardTypeModel")) {
            return HotelCreditCardTypeModel.class;
        }
        else if (className.equals("HotelCheckinModel")) {
            return HotelCheckinModel.class;
        }
        else if (className.equals("HotelBenefitOptionModel")) {
            return HotelBenefitOptionModel.class;
        }
        else if (className.equals("HotelAmenityModel")) {
            return HotelAmenityModel.class;
        }
        else if (className.equals("HotelAirportModel")) {
            return HotelAirportModel.class;
        }
        else if (className.equals("HotelAddressModel")) {
            return HotelAddressModel.class;
        }
        else if (className.equals("HolidayModel")) {
            return HolidayModel.class;
        }
        else if (className.equals("HhonorsModel")) {
            return HhonorsModel.class;
        }
        else if (className.equals("GuestPointActivityStayTransactionModel")) {
            return GuestPointActivityStayTransactionModel.class;
        }
        else if (className.equals("GuestPointActivityRoomDetailModel")) {
            return GuestPointActivityRoomDetailModel.class;
        }
        else if (className.equals("GuestPointActivityModel")) {
            return GuestPointActivityModel.class;
        }
        else if (className.equals("GuestInfoModel")) {
            return GuestInfoModel.class;
        }
        else if (className.equals("EmailModel")) {
            return EmailModel.class;
        }
        else if (className.equals("CoordinateModel")) {
            return CoordinateModel.class;
        }
        else if (className.equals("CityModel")) {
            return CityModel.class;
        }
        else if (className.equals("CityInfoModel")) {
            return CityInfoModel.class;
        }
        else if (className.equals("CancelledStayModel")) {
            return CancelledStayModel.class;
        }
        else if (className.equals("CampaignPromotionModel")) {
            return CampaignPromotionModel.class;
        }
        else if (className.equals("BenefitPrefModel")) {
            return BenefitPrefModel.class;
        }
        else if (className.equals("BenefitModel")) {
            return BenefitModel.class;
        }
        else if (className.equals("AddressModel")) {
            return AddressModel.class;
        }
        else if (className.equals("AddlNameModel")) {
            return AddlNameModel.class;
        }
        else {
            // Here the factory receives the unmatched name string rather than a Class, since no
            // class could be resolved from it.
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new HashMap on each call, with one entry per model holding the OsObjectSchemaInfo
     * returned by that model's routine. Keys must match modelClasses. A class present in the set
     * but missing here would have no expected schema in the returned map, and nothing in this
     * method checks the two lists against each other.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 63 matches the puts below. A put on an existing key replaces its value, so a
        // repeated class would keep only its last schema and the map would hold fewer than 63
        // entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(63);
        // Each put calls that model's schema routine immediately, so all 63 routines run on every
        // call to this method. Their results are stored exactly as returned.
        map.put(UpcomingStayModel.class, u8_2.Ma());
        map.put(TopCityModel.class, s8_2.wa());
        map.put(TermsModel.class, q8_2.qa());
        map.put(SummaryModel.class, o8_2.Hb());
        map.put(StayPhoneModel.class, m8_2.ia());
        map.put(StayPaymentCard.class, k8_2.ma());
        map.put(StayNameModel.class, i8_2.ka());
        map.put(StayHotelModel.class, g8_2.Ja());
        map.put(StayGuestModel.class, e8_2.oa());
        map.put(StayGuaranteeModel.class, c8_2.ma());
        map.put(StayEmailModel.class, a8_2.ia());
        map.put(StayCostModel.class, y7_2.sa());
        map.put(StayClientAccountModel.class, w7_2.ma());
        map.put(StayAddressModel.class, u7_2.ua());
        map.put(SaytModel.class, s7_2.va());
        map.put(PromotionModel.class, q7_2.ya());
        map.put(PhoneModel.class, o7_2.za());
        map.put(PersonalInfoModel.class, m7_2.sa());
        map.put(PaymentMethodModel.class, k7_2.Ea());
        map.put(PastStayModel.class, i7_2.Ea());
        map.put(PackageModel.class, g7_2.ia());
        map.put(NameModel.class, e7_2.ra());
        map.put(MilestoneTierModel.class, c7_2.ma());
        map.put(MilestoneModel.class, a7_2.ka());
        map.put(LastUpdateModel.class, y6_2.ia());
        map.put(HotelTrainStationModel.class, w6.ka());
        map.put(HotelTaxModel.class, u6_2.ka());
        map.put(HotelTaxDetailModel.class, s6_2.ia());
        map.put(HotelSubwayModel.class, q6_2.ka());
        map.put(HotelShopAvailModel.class, o6_2.ta());
        map.put(HotelRoomTypeModel.class, m6_2.Aa());
        map.put(HotelRoomRateModel.class, k6_2.Ja());
        map.put(HotelRateServiceChargeModel.class, i6_2.ka());
        map.put(HotelRateServiceChargeDetailModel.class, g6_2.ia());
        map.put(HotelRatePlanModel.class, e6_2.Aa());
        map.put(HotelRateDetailModel.class, c6_2.ma());
        map.put(HotelGuaranteeModel.class, a6_2.ua());
        map.put(HotelGalleryVideoModel.class, y5_2.oa());
        map.put(HotelGalleryImageModel.class, w5_2.qa());
        // HotelDetailModel's schema routine is u5_2.Xa. Keys are the model classes themselves, not
        // proxy classes, so lookups in the returned map must use the model class.
        map.put(HotelDetailModel.class, u5_2.Xa());
        map.put(HotelDetailMiniModel.class, s5_2.ua());
        map.put(HotelCreditCardTypeModel.class, q5_2.ma());
        map.put(HotelCheckinModel.class, o5_2.ka());
        map.put(HotelBenefitOptionModel.class, m5.qa());
        map.put(HotelAmenityModel.class, k5_2.ka());
        map.put(HotelAirportModel.class, i5_2.ka());
        map.put(HotelAddressModel.class, g5_2.za());
        map.put(HolidayModel.class, e5_2.ma());
        map.put(HhonorsModel.class, c5_2.Ga());
        map.put(GuestPointActivityStayTransactionModel.class, a5_2.ma());
        map.put(GuestPointActivityRoomDetailModel.class, y4_2.oa());
        map.put(GuestPointActivityModel.class, w4_2.ya());
        map.put(GuestInfoModel.class, u4_2.Fa());
        map.put(EmailModel.class, s4_2.ta());
        map.put(CoordinateModel.class, q4_2.ka());
        map.put(CityModel.class, o4.Ka());
        map.put(CityInfoModel.class, m4_2.Ka());
        map.put(CancelledStayModel.class, k4_2.Ca());
        map.put(CampaignPromotionModel.class, i4_2.xa());
        map.put(BenefitPrefModel.class, g4_2.ma());
        map.put(BenefitModel.class, e4_2.sa());
        map.put(AddressModel.class, c4.Ma());
        map.put(AddlNameModel.class, a4_2.qa());
        // Nothing else holds this map once it is returned, so a caller may change it without
        // affecting modelClasses or later calls, each of which builds a new map.
        return map;
    }

    /**
     * Returns the single static set rather than a copy. The set is unmodifiable, so callers can
     * iterate it and test membership but cannot change what this module reports.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Returns each model's simple name as a literal string after checkClass. Matching uses equals,
     * so a proxy class yields the missing-proxy exception rather than its parent's name. The
     * literals must stay equal to the names getClazzImpl compares against.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs before the chain, as in createColumnInfo, so the same classes are
        // rejected before any lookup.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(UpcomingStayModel.class)) {
            // The name is written as a literal, not computed with getSimpleName, so renaming
            // UpcomingStayModel would leave this string and its counterpart in getClazzImpl
            // unchanged until both are edited by hand.
            return "UpcomingStayModel";
        }
        else if (clazz.equals(TopCityModel.class)) {
            return "TopCityModel";
        }
        else if (clazz.equals(TermsModel.class)) {
            return "TermsModel";
        }
        else if (clazz.equals(SummaryModel.class)) {
            return "SummaryModel";
        }
        else if (clazz.equals(StayPhoneModel.class)) {
            return "StayPhoneModel";
        }
        else if (clazz.equals(StayPaymentCard.class)) {
            return "StayPaymentCard";
        }
        else if (clazz.equals(StayNameModel.class)) {
            return "StayNameModel";
        }
        else if (clazz.equals(StayHotelModel.class)) {
            return "StayHotelModel";
        }
        else if (clazz.equals(StayGuestModel.class)) {
            return "StayGuestModel";
        }
        else if (clazz.equals(StayGuaranteeModel.class)) {
            return "StayGuaranteeModel";
        }
        else if (clazz.equals(StayEmailModel.class)) {
            return "StayEmailModel";
        }
        else if (clazz.equals(StayCostModel.class)) {
            return "StayCostModel";
        }
        else if (clazz.equals(StayClientAccountModel.class)) {
            return "StayClientAccountModel";
        }
        else if (clazz.equals(StayAddressModel.class)) {
            return "StayAddressModel";
        }
        else if (clazz.equals(SaytModel.class)) {
            return "SaytModel";
        }
        else if (clazz.equals(PromotionModel.class)) {
            return "PromotionModel";
        }
        else if (clazz.equals(PhoneModel.class)) {
            return "PhoneModel";
        }
        else if (clazz.equals(PersonalInfoModel.class)) {
            return "PersonalInfoModel";
        }
        else if (clazz.equals(PaymentMethodModel.class)) {
            return "PaymentMethodModel";
        }
        else if (clazz.equals(PastStayModel.class)) {
            return "PastStayModel";
        }
        else if (clazz.equals(PackageModel.class)) {
            return "PackageModel";
        }
        else if (clazz.equals(NameModel.class)) {
            return "NameModel";
        }
        else if (clazz.equals(MilestoneTierModel.class)) {
            return "MilestoneTierModel";
        }
        else if (clazz.equals(MilestoneModel.class)) {
            return "MilestoneModel";
        }
        else if (clazz.equals(LastUpdateModel.class)) {
            return "LastUpdateModel";
        }
        else if (clazz.equals(HotelTrainStationModel.class)) {
            return "HotelTrainStationModel";
        }
        else if (clazz.equals(HotelTaxModel.class)) {
            return "HotelTaxModel";
        }
        else if (clazz.equals(HotelTaxDetailModel.class)) {
            return "HotelTaxDetailModel";
        }
        else if (clazz.equals(HotelSubwayModel.class)) {
            return "HotelSubwayModel";
        }
        else if (clazz.equals(HotelShopAvailModel.class)) {
            return "HotelShopAvailModel";
        }
        else if (clazz.equals(HotelRoomTypeModel.class)) {
            return "HotelRoomTypeModel";
        }
        else if (clazz.equals(HotelRoomRateModel.class)) {
            return "HotelRoomRateModel";
        }
        else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return "HotelRateServiceChargeModel";
        }
        else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return "HotelRateServiceChargeDetailModel";
        }
        else if (clazz.equals(HotelRatePlanModel.class)) {
            return "HotelRatePlanModel";
        }
        else if (clazz.equals(HotelRateDetailModel.class)) {
            return "HotelRateDetailModel";
        }
        else if (clazz.equals(HotelGuaranteeModel.class)) {
            return "HotelGuaranteeModel";
        }
        else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return "HotelGalleryVideoModel";
        }
        else if (clazz.equals(HotelGalleryImageModel.class)) {
            return "HotelGalleryImageModel";
        }
        else if (clazz.equals(HotelDetailModel.class)) {
            return "HotelDetailModel";
        }
        else if (clazz.equals(HotelDetailMiniModel.class)) {
            return "HotelDetailMiniModel";
        }
        else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return "HotelCreditCardTypeModel";
        }
        else if (clazz.equals(HotelCheckinModel.class)) {
            return "HotelCheckinModel";
        }
        else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return "HotelBenefitOptionModel";
        }
        else if (clazz.equals(HotelAmenityModel.class)) {
            return "HotelAmenityModel";
        }
        else if (clazz.equals(HotelAirportModel.class)) {
            return "HotelAirportModel";
        }
        else if (clazz.equals(HotelAddressModel.class)) {
            return "HotelAddressModel";
        }
        else if (clazz.equals(HolidayModel.class)) {
            return "HolidayModel";
        }
        else if (clazz.equals(HhonorsModel.class)) {
            return "HhonorsModel";
        }
        else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return "GuestPointActivityStayTransactionModel";
        }
        else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return "GuestPointActivityRoomDetailModel";
        }
        else if (clazz.equals(GuestPointActivityModel.class)) {
            return "GuestPointActivityModel";
        }
        else if (clazz.equals(GuestInfoModel.class)) {
            return "GuestInfoModel";
        }
        else if (clazz.equals(EmailModel.class)) {
            return "EmailModel";
        }
        else if (clazz.equals(CoordinateModel.class)) {
            return "CoordinateModel";
        }
        else if (clazz.equals(CityModel.class)) {
            return "CityModel";
        }
        else if (clazz.equals(CityInfoModel.class)) {
            return "CityInfoModel";
        }
        else if (clazz.equals(CancelledStayModel.class)) {
            return "CancelledStayModel";
        }
        else if (clazz.equals(CampaignPromotionModel.class)) {
            return "CampaignPromotionModel";
        }
        else if (clazz.equals(BenefitPrefModel.class)) {
            return "BenefitPrefModel";
        }
        else if (clazz.equals(BenefitModel.class)) {
            return "BenefitModel";
        }
        else if (clazz.equals(AddressModel.class)) {
            return "AddressModel";
        }
        else if (clazz.equals(AddlNameModel.class)) {
            return "AddlNameModel";
        }
        else {
            // A proxy class passed here also lands in this exception, since equals does not match
            // it to its parent model.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a class is, or extends, one of 19 listed models; the other 44 models give
     * false, and so does any class this module does not list, since nothing here throws.
     * isAssignableFrom accepts the listed class and any subclass of it, so unlike the equals
     * chains a proxy class whose superclass is CityModel returns true just as CityModel.class
     * does. No checkClass call precedes the test.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || operator stops at the first true test, so the order changes only how many tests
        // run, not the result. Example: CityModel.class is accepted at the latest by the CityModel
        // test and returns true. A model absent from the list, such as CoordinateModel, returns
        // false unless it is a subclass of a listed class.
        return UpcomingStayModel.class.isAssignableFrom(clazz)
                || TopCityModel.class.isAssignableFrom(clazz)
                || TermsModel.class.isAssignableFrom(clazz)
                || SaytModel.class.isAssignableFrom(clazz)
                || PromotionModel.class.isAssignableFrom(clazz)
                || PhoneModel.class.isAssignableFrom(clazz)
                || PaymentMethodModel.class.isAssignableFrom(clazz)
                || PastStayModel.class.isAssignableFrom(clazz)
                || HotelDetailModel.class.isAssignableFrom(clazz)
                || HotelDetailMiniModel.class.isAssignableFrom(clazz)
                || HotelBenefitOptionModel.class.isAssignableFrom(clazz)
                || HolidayModel.class.isAssignableFrom(clazz)
                || GuestInfoModel.class.isAssignableFrom(clazz)
                || EmailModel.class.isAssignableFrom(clazz)
                || CityModel.class.isAssignableFrom(clazz)
                || CityInfoModel.class.isAssignableFrom(clazz)
                || CancelledStayModel.class.isAssignableFrom(clazz)
                || BenefitPrefModel.class.isAssignableFrom(clazz)
                || AddressModel.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts one object through the routine paired with its resolved class and returns that
     * routine's long result unchanged. The class is resolved as in copyOrUpdate, so a proxy and a
     * plain instance of a model reach the same branch. The caller's cache is passed by reference,
     * so any entries the routine adds remain visible to the caller after the call.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // Each branch returns directly, so exactly one routine runs for a known class and none for
        // an unknown one. The branch order matches the add order of modelClasses.
        if (clazz.equals(UpcomingStayModel.class)) {
            return u8_2.Oa(realm, (UpcomingStayModel) object, cache);
        } else if (clazz.equals(TopCityModel.class)) {
            return s8_2.ya(realm, (TopCityModel) object, cache);
        } else if (clazz.equals(TermsModel.class)) {
            return q8_2.sa(realm, (TermsModel) object, cache);
        } else if (clazz.equals(SummaryModel.class)) {
            return o8_2.Jb(realm, (SummaryModel) object, cache);
        } else if (clazz.equals(StayPhoneModel.class)) {
            return m8_2.ka(realm, (StayPhoneModel) object, cache);
        } else if (clazz.equals(StayPaymentCard.class)) {
            return k8_2.oa(realm, (StayPaymentCard) object, cache);
        } else if (clazz.equals(StayNameModel.class)) {
            return i8_2.ma(realm, (StayNameModel) object, cache);
        } else if (clazz.equals(StayHotelModel.class)) {
            return g8_2.La(realm, (StayHotelModel) object, cache);
        } else if (clazz.equals(StayGuestModel.class)) {
            return e8_2.qa(realm, (StayGuestModel) object, cache);
        } else if (clazz.equals(StayGuaranteeModel.class)) {
            return c8_2.oa(realm, (StayGuaranteeModel) object, cache);
        } else if (clazz.equals(StayEmailModel.class)) {
            return a8_2.ka(realm, (StayEmailModel) object, cache);
        } else if (clazz.equals(StayCostModel.class)) {
            return y7_2.ua(realm, (StayCostModel) object, cache);
        } else if (clazz.equals(StayClientAccountModel.class)) {
            return w7_2.oa(realm, (StayClientAccountModel) object, cache);
        } else if (clazz.equals(StayAddressModel.class)) {
            return u7_2.wa(realm, (StayAddressModel) object, cache);
        } else if (clazz.equals(SaytModel.class)) {
            return s7_2.xa(realm, (SaytModel) object, cache);
        } else if (clazz.equals(PromotionModel.class)) {
            return q7_2.Aa(realm, (PromotionModel) object, cache);
        } else if (clazz.equals(PhoneModel.class)) {
            return o7_2.Ba(realm, (PhoneModel) object, cache);
        } else if (clazz.equals(PersonalInfoModel.class)) {
            return m7_2.ua(realm, (PersonalInfoModel) object, cache);
        } else if (clazz.equals(PaymentMethodModel.class)) {
            return k7_2.Ga(realm, (PaymentMethodModel) object, cache);
        } else if (clazz.equals(PastStayModel.class)) {
            return i7_2.Ga(realm, (PastStayModel) object, cache);
        } else if (clazz.equals(PackageModel.class)) {
            return g7_2.ka(realm, (PackageModel) object, cache);
        } else if (clazz.equals(NameModel.class)) {
            return e7_2.ta(realm, (NameModel) object, cache);
        } else if (clazz.equals(MilestoneTierModel.class)) {
            return c7_2.oa(realm, (MilestoneTierModel) object, cache);
        } else if (clazz.equals(MilestoneModel.class)) {
            return a7_2.ma(realm, (MilestoneModel) object, cache);
        } else if (clazz.equals(LastUpdateModel.class)) {
            return y6_2.ka(realm, (LastUpdateModel) object, cache);
        } else if (clazz.equals(HotelTrainStationModel.class)) {
            return w6.ma(realm, (HotelTrainStationModel) object, cache);
        } else if (clazz.equals(HotelTaxModel.class)) {
            return u6_2.ma(realm, (HotelTaxModel) object, cache);
        } else if (clazz.equals(HotelTaxDetailModel.class)) {
            return s6_2.ka(realm, (HotelTaxDetailModel) object, cache);
        } else if (clazz.equals(HotelSubwayModel.class)) {
            return q6_2.ma(realm, (HotelSubwayModel) object, cache);
        } else if (clazz.equals(HotelShopAvailModel.class)) {
            return o6_2.va(realm, (HotelShopAvailModel) object, cache);
        } else if (clazz.equals(HotelRoomTypeModel.class)) {
            return m6_2.Ca(realm, (HotelRoomTypeModel) object, cache);
        } else if (clazz.equals(HotelRoomRateModel.class)) {
            return k6_2.La(realm, (HotelRoomRateModel) object, cache);
        } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return i6_2.ma(realm, (HotelRateServiceChargeModel) object, cache);
        } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return g6_2.ka(realm, (HotelRateServiceChargeDetailModel) object, cache);
        } else if (clazz.equals(HotelRatePlanModel.class)) {
            return e6_2.Ca(realm, (HotelRatePlanModel) object, cache);
        } else if (clazz.equals(HotelRateDetailModel.class)) {
            return c6_2.oa(realm, (HotelRateDetailModel) object, cache);
        } else if (clazz.equals(HotelGuaranteeModel.class)) {
            return a6_2.wa(realm, (HotelGuaranteeModel) object, cache);
        } else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return y5_2.qa(realm, (HotelGalleryVideoModel) object, cache);
        } else if (clazz.equals(HotelGalleryImageModel.class)) {
            return w5_2.sa(realm, (HotelGalleryImageModel) object, cache);
        } else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel's single insert routine is u5_2.Za, while the batch insert in the
            // next method uses u5_2.ab; single and batch insertion are separate routines of the
            // same class.
            return u5_2.Za(realm, (HotelDetailModel) object, cache);
        } else if (clazz.equals(HotelDetailMiniModel.class)) {
            return s5_2.wa(realm, (HotelDetailMiniModel) object, cache);
        } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return q5_2.oa(realm, (HotelCreditCardTypeModel) object, cache);
        } else if (clazz.equals(HotelCheckinModel.class)) {
            return o5_2.ma(realm, (HotelCheckinModel) object, cache);
        } else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return m5.sa(realm, (HotelBenefitOptionModel) object, cache);
        } else if (clazz.equals(HotelAmenityModel.class)) {
            return k5_2.ma(realm, (HotelAmenityModel) object, cache);
        } else if (clazz.equals(HotelAirportModel.class)) {
            return i5_2.ma(realm, (HotelAirportModel) object, cache);
        } else if (clazz.equals(HotelAddressModel.class)) {
            return g5_2.Ba(realm, (HotelAddressModel) object, cache);
        } else if (clazz.equals(HolidayModel.class)) {
            return e5_2.oa(realm, (HolidayModel) object, cache);
        } else if (clazz.equals(HhonorsModel.class)) {
            return c5_2.Ia(realm, (HhonorsModel) object, cache);
        } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return a5_2.oa(realm, (GuestPointActivityStayTransactionModel) object, cache);
        } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return y4_2.qa(realm, (GuestPointActivityRoomDetailModel) object, cache);
        } else if (clazz.equals(GuestPointActivityModel.class)) {
            return w4_2.Aa(realm, (GuestPointActivityModel) object, cache);
        } else if (clazz.equals(GuestInfoModel.class)) {
            return u4_2.Ha(realm, (GuestInfoModel) object, cache);
        } else if (clazz.equals(EmailModel.class)) {
            return s4_2.va(realm, (EmailModel) object, cache);
        } else if (clazz.equals(CoordinateModel.class)) {
            return q4_2.ma(realm, (CoordinateModel) object, cache);
        } else if (clazz.equals(CityModel.class)) {
            return o4.Ma(realm, (CityModel) object, cache);
        } else if (clazz.equals(CityInfoModel.class)) {
            return m4_2.Ma(realm, (CityInfoModel) object, cache);
        } else if (clazz.equals(CancelledStayModel.class)) {
            return k4_2.Ea(realm, (CancelledStayModel) object, cache);
        } else if (clazz.equals(CampaignPromotionModel.class)) {
            return i4_2.za(realm, (CampaignPromotionModel) object, cache);
        } else if (clazz.equals(BenefitPrefModel.class)) {
            return g4_2.oa(realm, (BenefitPrefModel) object, cache);
        } else if (clazz.equals(BenefitModel.class)) {
            return e4_2.ua(realm, (BenefitModel) object, cache);
        } else if (clazz.equals(AddressModel.class)) {
            return c4.Oa(realm, (AddressModel) object, cache);
        } else if (clazz.equals(AddlNameModel.class)) {
            return a4_2.sa(realm, (AddlNameModel) object, cache);
        } else {
            // No routine has been called when this throws, so this method has written nothing to
            // the realm or the cache for the object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using one cache that is created here and not exposed, so callers
     * can neither supply nor read it. An empty collection does nothing and throws nothing, because
     * the first hasNext is false. A one-element collection uses only the single-object routine.
     * With two or more elements, the first goes to that routine and the rest to the batch routine.
     * Example: three TermsModel objects send the first to q8_2.sa and the other two, through the
     * iterator, to q8_2.ta.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is taken once and shared by both steps below, which is what lets the batch
        // routine continue from the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // objects.size() is read once to size the map. The HashMap still grows past that capacity
        // if the routines add more entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // Taking the first element here advances the shared iterator, so the batch call
            // further down starts at the second element. Reordering the two steps would change
            // which elements each routine receives.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmModel
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

            // If the first element's class matches none of the models, the exception below is
            // thrown before the batch step, so no later element is handed to any routine, whatever
            // its class.
            if (clazz.equals(UpcomingStayModel.class)) {
                u8_2.Oa(realm, (UpcomingStayModel) object, cache);
            } else if (clazz.equals(TopCityModel.class)) {
                s8_2.ya(realm, (TopCityModel) object, cache);
            } else if (clazz.equals(TermsModel.class)) {
                q8_2.sa(realm, (TermsModel) object, cache);
            } else if (clazz.equals(SummaryModel.class)) {
                o8_2.Jb(realm, (SummaryModel) object, cache);
            } else if (clazz.equals(StayPhoneModel.class)) {
                m8_2.ka(realm, (StayPhoneModel) object, cache);
            } else if (clazz.equals(StayPaymentCard.class)) {
                k8_2.oa(realm, (StayPaymentCard) object, cache);
            } else if (clazz.equals(StayNameModel.class)) {
                i8_2.ma(realm, (StayNameModel) object, cache);
            } else if (clazz.equals(StayHotelModel.class)) {
                g8_2.La(realm, (StayHotelModel) object, cache);
            } else if (clazz.equals(StayGuestModel.class)) {
                e8_2.qa(realm, (StayGuestModel) object, cache);
            } else if (clazz.equals(StayGuaranteeModel.class)) {
                c8_2.oa(realm, (StayGuaranteeModel) object, cache);
            } else if (clazz.equals(StayEmailModel.class)) {
                a8_2.ka(realm, (StayEmailModel) object, cache);
            } else if (clazz.equals(StayCostModel.class)) {
                y7_2.ua(realm, (StayCostModel) object, cache);
            } else if (clazz.equals(StayClientAccountModel.class)) {
                w7_2.oa(realm, (StayClientAccountModel) object, cache);
            } else if (clazz.equals(StayAddressModel.class)) {
                u7_2.wa(realm, (StayAddressModel) object, cache);
            } else if (clazz.equals(SaytModel.class)) {
                s7_2.xa(realm, (SaytModel) object, cache);
            } else if (clazz.equals(PromotionModel.class)) {
                q7_2.Aa(realm, (PromotionModel) object, cache);
            } else if (clazz.equals(PhoneModel.class)) {
                o7_2.Ba(realm, (PhoneModel) object, cache);
            } else if (clazz.equals(PersonalInfoModel.class)) {
                m7_2.ua(realm, (PersonalInfoModel) object, cache);
            } else if (clazz.equals(PaymentMethodModel.class)) {
                k7_2.Ga(realm, (PaymentMethodModel) object, cache);
            } else if (clazz.equals(PastStayModel.class)) {
                i7_2.Ga(realm, (PastStayModel) object, cache);
            } else if (clazz.equals(PackageModel.class)) {
                g7_2.ka(realm, (PackageModel) object, cache);
            } else if (clazz.equals(NameModel.class)) {
                e7_2.ta(realm, (NameModel) object, cache);
            } else if (clazz.equals(MilestoneTierModel.class)) {
                c7_2.oa(realm, (MilestoneTierModel) object, cache);
            } else if (clazz.equals(MilestoneModel.class)) {
                a7_2.ma(realm, (MilestoneModel) object, cache);
            } else if (clazz.equals(LastUpdateModel.class)) {
                y6_2.ka(realm, (LastUpdateModel) object, cache);
            } else if (clazz.equals(HotelTrainStationModel.class)) {
                w6.ma(realm, (HotelTrainStationModel) object, cache);
            } else if (clazz.equals(HotelTaxModel.class)) {
                u6_2.ma(realm, (HotelTaxModel) object, cache);
            } else if (clazz.equals(HotelTaxDetailModel.class)) {
                s6_2.ka(realm, (HotelTaxDetailModel) object, cache);
            } else if (clazz.equals(HotelSubwayModel.class)) {
                q6_2.ma(realm, (HotelSubwayModel) object, cache);
            } else if (clazz.equals(HotelShopAvailModel.class)) {
                o6_2.va(realm, (HotelShopAvailModel) object, cache);
            } else if (clazz.equals(HotelRoomTypeModel.class)) {
                m6_2.Ca(realm, (HotelRoomTypeModel) object, cache);
            } else if (clazz.equals(HotelRoomRateModel.class)) {
                k6_2.La(realm, (HotelRoomRateModel) object, cache);
            } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
                i6_2.ma(realm, (HotelRateServiceChargeModel) object, cache);
            } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
                g6_2.ka(realm, (HotelRateServiceChargeDetailModel) object, cache);
            } else if (clazz.equals(HotelRatePlanModel.class)) {
                e6_2.Ca(realm, (HotelRatePlanModel) object, cache);
            } else if (clazz.equals(HotelRateDetailModel.class)) {
                c6_2.oa(realm, (HotelRateDetailModel) object, cache);
            } else if (clazz.equals(HotelGuaranteeModel.class)) {
                a6_2.wa(realm, (HotelGuaranteeModel) object, cache);
            } else if (clazz.equals(HotelGalleryVideoModel.class)) {
                y5_2.qa(realm, (HotelGalleryVideoModel) object, cache);
            } else if (clazz.equals(HotelGalleryImageModel.class)) {
                w5_2.sa(realm, (HotelGalleryImageModel) object, cache);
            } else if (clazz.equals(HotelDetailModel.class)) {
                u5_2.Za(realm, (HotelDetailModel) object, cache);
            } else if (clazz.equals(HotelDetailMiniModel.class)) {
                s5_2.wa(realm, (HotelDetailMiniModel) object, cache);
            } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
                q5_2.oa(realm, (HotelCreditCardTypeModel) object, cache);
            } else if (clazz.equals(HotelCheckinModel.class)) {
                o5_2.ma(realm, (HotelCheckinModel) object, cache);
            } else if (clazz.equals(HotelBenefitOptionModel.class)) {
                m5.sa(realm, (HotelBenefitOptionModel) object, cache);
            } else if (clazz.equals(HotelAmenityModel.class)) {
                k5_2.ma(realm, (HotelAmenityModel) object, cache);
            } else if (clazz.equals(HotelAirportModel.class)) {
                i5_2.ma(realm, (HotelAirportModel) object, cache);
            } else if (clazz.equals(HotelAddressModel.class)) {
                g5_2.Ba(realm, (HotelAddressModel) object, cache);
            } else if (clazz.equals(HolidayModel.class)) {
                e5_2.oa(realm, (HolidayModel) object, cache);
            } else if (clazz.equals(HhonorsModel.class)) {
                c5_2.Ia(realm, (HhonorsModel) object, cache);
            } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
                a5_2.oa(realm, (GuestPointActivityStayTransactionModel) object, cache);
            } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
                y4_2.qa(realm, (GuestPointActivityRoomDetailModel) object, cache);
            } else if (clazz.equals(GuestPointActivityModel.class)) {
                w4_2.Aa(realm, (GuestPointActivityModel) object, cache);
            } else if (clazz.equals(GuestInfoModel.class)) {
                u4_2.Ha(realm, (GuestInfoModel) object, cache);
            } else if (clazz.equals(EmailModel.class)) {
                s4_2.va(realm, (EmailModel) object, cache);
            } else if (clazz.equals(CoordinateModel.class)) {
                q4_2.ma(realm, (CoordinateModel) object, cache);
            } else if (clazz.equals(CityModel.class)) {
                o4.Ma(realm, (CityModel) object, cache);
            } else if (clazz.equals(CityInfoModel.class)) {
                m4_2.Ma(realm, (CityInfoModel) object, cache);
            } else if (clazz.equals(CancelledStayModel.class)) {
                k4_2.Ea(realm, (CancelledStayModel) object, cache);
            } else if (clazz.equals(CampaignPromotionModel.class)) {
                i4_2.za(realm, (CampaignPromotionModel) object, cache);
            } else if (clazz.equals(BenefitPrefModel.class)) {
                g4_2.oa(realm, (BenefitPrefModel) object, cache);
            } else if (clazz.equals(BenefitModel.class)) {
                e4_2.ua(realm, (BenefitModel) object, cache);
            } else if (clazz.equals(AddressModel.class)) {
                c4.Oa(realm, (AddressModel) object, cache);
            } else if (clazz.equals(AddlNameModel.class)) {
                a4_2.sa(realm, (AddlNameModel) object, cache);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // The remaining objects are handed over in one call, typed by the first object's class
            if (iterator.hasNext()) {
                // clazz still holds the first element's class, so the later elements' own classes
                // are never examined here. The batch routine receives the live iterator and the
                // same cache that was passed for the first element, so anything recorded there for
                // the first insert is present while the rest are handled.
                if (clazz.equals(UpcomingStayModel.class)) {
                    // Example for UpcomingStayModel: with four elements, u8_2.Oa above received
                    // the first one, and u8_2.Pa here receives the iterator positioned at the
                    // second, with three elements still to be read from it.
                    u8_2.Pa(realm, iterator, cache);
                } else if (clazz.equals(TopCityModel.class)) {
                    s8_2.za(realm, iterator, cache);
                } else if (clazz.equals(TermsModel.class)) {
                    q8_2.ta(realm, iterator, cache);
                } else if (clazz.equals(SummaryModel.class)) {
                    o8_2.Kb(realm, iterator, cache);
                } else if (clazz.equals(StayPhoneModel.class)) {
                    m8_2.la(realm, iterator, cache);
                } else if (clazz.equals(StayPaymentCard.class)) {
                    k8_2.pa(realm, iterator, cache);
                } else if (clazz.equals(StayNameModel.class)) {
                    i8_2.na(realm, iterator, cache);
                } else if (clazz.equals(StayHotelModel.class)) {
                    g8_2.Ma(realm, iterator, cache);
                } else if (clazz.equals(StayGuestModel.class)) {
                    e8_2.ra(realm, iterator, cache);
                } else if (clazz.equals(StayGuaranteeModel.class)) {
                    c8_2.pa(realm, iterator, cache);
                } else if (clazz.equals(StayEmailModel.class)) {
                    a8_2.la(realm, iterator, cache);
                } else if (clazz.equals(StayCostModel.class)) {
                    y7_2.va(realm, iterator, cache);
                } else if (clazz.equals(StayClientAccountModel.class)) {
                    w7_2.pa(realm, iterator, cache);
                } else if (clazz.equals(StayAddressModel.class)) {
                    u7_2.xa(realm, iterator, cache);
                } else if (clazz.equals(SaytModel.class)) {
                    s7_2.ya(realm, iterator, cache);
                } else if (clazz.equals(PromotionModel.class)) {
                    q7_2.Ba(realm, iterator, cache);
                } else if (clazz.equals(PhoneModel.class)) {
                    o7_2.Ca(realm, iterator, cache);
                } else if (clazz.equals(PersonalInfoModel.class)) {
                    m7_2.va(realm, iterator, cache);
                } else if (clazz.equals(PaymentMethodModel.class)) {
                    k7_2.Ha(realm, iterator, cache);
                } else if (clazz.equals(PastStayModel.class)) {
                    i7_2.Ha(realm, iterator, cache);
                } else if (clazz.equals(PackageModel.class)) {
                    g7_2.la(realm, iterator, cache);
                } else if (clazz.equals(NameModel.class)) {
                    e7_2.ua(realm, iterator, cache);
                } else if (clazz.equals(MilestoneTierModel.class)) {
                    c7_2.pa(realm, iterator, cache);
                } else if (clazz.equals(MilestoneModel.class)) {
                    a7_2.na(realm, iterator, cache);
                } else if (clazz.equals(LastUpdateModel.class)) {
                    y6_2.la(realm, iterator, cache);
                } else if (clazz.equals(HotelTrainStationModel.class)) {
                    w6.na(realm, iterator, cache);
                } else if (clazz.equals(HotelTaxModel.class)) {
                    u6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelTaxDetailModel.class)) {
                    s6_2.la(realm, iterator, cache);
                } else if (clazz.equals(HotelSubwayModel.class)) {
                    q6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelShopAvailModel.class)) {
                    o6_2.wa(realm, iterator, cache);
                } else if (clazz.equals(HotelRoomTypeModel.class)) {
                    m6_2.Da(realm, iterator, cache);
                } else if (clazz.equals(HotelRoomRateModel.class)) {
                    k6_2.Ma(realm, iterator, cache);
                } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
                    i6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
                    g6_2.la(realm, iterator, cache);
                } else if (clazz.equals(HotelRatePlanModel.class)) {
                    e6_2.Da(realm, iterator, cache);
                } else if (clazz.equals(HotelRateDetailModel.class)) {
                    c6_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelGuaranteeModel.class)) {
                    a6_2.xa(realm, iterator, cache);
                } else if (clazz.equals(HotelGalleryVideoModel.class)) {
                    y5_2.ra(realm, iterator, cache);
                } else if (clazz.equals(HotelGalleryImageModel.class)) {
                    w5_2.ta(realm, iterator, cache);
                } else if (clazz.equals(HotelDetailModel.class)) {
                    u5_2.ab(realm, iterator, cache);
                } else if (clazz.equals(HotelDetailMiniModel.class)) {
                    s5_2.xa(realm, iterator, cache);
                } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
                    q5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelCheckinModel.class)) {
                    o5_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelBenefitOptionModel.class)) {
                    m5.ta(realm, iterator, cache);
                } else if (clazz.equals(HotelAmenityModel.class)) {
                    k5_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelAirportModel.class)) {
                    i5_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelAddressModel.class)) {
                    g5_2.Ca(realm, iterator, cache);
                } else if (clazz.equals(HolidayModel.class)) {
                    e5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HhonorsModel.class)) {
                    c5_2.Ja(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
                    a5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
                    y4_2.ra(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityModel.class)) {
                    w4_2.Ba(realm, iterator, cache);
                } else if (clazz.equals(GuestInfoModel.class)) {
                    u4_2.Ia(realm, iterator, cache);
                } else if (clazz.equals(EmailModel.class)) {
                    s4_2.wa(realm, iterator, cache);
                } else if (clazz.equals(CoordinateModel.class)) {
                    q4_2.na(realm, iterator, cache);
                } else if (clazz.equals(CityModel.class)) {
                    o4.Na(realm, iterator, cache);
                } else if (clazz.equals(CityInfoModel.class)) {
                    m4_2.Na(realm, iterator, cache);
                } else if (clazz.equals(CancelledStayModel.class)) {
                    k4_2.Fa(realm, iterator, cache);
                } else if (clazz.equals(CampaignPromotionModel.class)) {
                    i4_2.Aa(realm, iterator, cache);
                } else if (clazz.equals(BenefitPrefModel.class)) {
                    g4_2.pa(realm, iterator, cache);
                } else if (clazz.equals(BenefitModel.class)) {
                    e4_2.va(realm, iterator, cache);
                } else if (clazz.equals(AddressModel.class)) {
                    c4.Pa(realm, iterator, cache);
                } else if (clazz.equals(AddlNameModel.class)) {
                    a4_2.ta(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Counterpart of the single-object insert that calls each class's insert-or-update routine
     * instead. Class resolution, the returned long and the cache handling are the same. The two
     * methods call different routines of the same class, for example q8_2.sa for insert and
     * q8_2.ua here for TermsModel, so a chain must not be copied between them without renaming
     * every call.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // As in insert, each branch returns, so exactly one routine runs. A proxy whose superclass
        // is TermsModel, for instance, resolves to TermsModel.class and reaches q8_2.ua at the
        // third test.
        if (clazz.equals(UpcomingStayModel.class)) {
            return u8_2.Qa(realm, (UpcomingStayModel) object, cache);
        } else if (clazz.equals(TopCityModel.class)) {
            return s8_2.Aa(realm, (TopCityModel) object, cache);
        } else if (clazz.equals(TermsModel.class)) {
            return q8_2.ua(realm, (TermsModel) object, cache);
        } else if (clazz.equals(SummaryModel.class)) {
            return o8_2.Lb(realm, (SummaryModel) object, cache);
        } else if (clazz.equals(StayPhoneModel.class)) {
            return m8_2.ma(realm, (StayPhoneModel) object, cache);
        } else if (clazz.equals(StayPaymentCard.class)) {
            return k8_2.qa(realm, (StayPaymentCard) object, cache);
        } else if (clazz.equals(StayNameModel.class)) {
            return i8_2.oa(realm, (StayNameModel) object, cache);
        } else if (clazz.equals(StayHotelModel.class)) {
            return g8_2.Na(realm, (StayHotelModel) object, cache);
        } else if (clazz.equals(StayGuestModel.class)) {
            return e8_2.sa(realm, (StayGuestModel) object, cache);
        } else if (clazz.equals(StayGuaranteeModel.class)) {
            return c8_2.qa(realm, (StayGuaranteeModel) object, cache);
        } else if (clazz.equals(StayEmailModel.class)) {
            return a8_2.ma(realm, (StayEmailModel) object, cache);
        } else if (clazz.equals(StayCostModel.class)) {
            return y7_2.wa(realm, (StayCostModel) object, cache);
        } else if (clazz.equals(StayClientAccountModel.class)) {
            return w7_2.qa(realm, (StayClientAccountModel) object, cache);
        } else if (clazz.equals(StayAddressModel.class)) {
            return u7_2.ya(realm, (StayAddressModel) object, cache);
        } else if (clazz.equals(SaytModel.class)) {
            return s7_2.za(realm, (SaytModel) object, cache);
        } else if (clazz.equals(PromotionModel.class)) {
            return q7_2.Ca(realm, (PromotionModel) object, cache);
        } else if (clazz.equals(PhoneModel.class)) {
            return o7_2.Da(realm, (PhoneModel) object, cache);
        } else if (clazz.equals(PersonalInfoModel.class)) {
            return m7_2.wa(realm, (PersonalInfoModel) object, cache);
        } else if (clazz.equals(PaymentMethodModel.class)) {
            return k7_2.Ia(realm, (PaymentMethodModel) object, cache);
        } else if (clazz.equals(PastStayModel.class)) {
            return i7_2.Ia(realm, (PastStayModel) object, cache);
        } else if (clazz.equals(PackageModel.class)) {
            return g7_2.ma(realm, (PackageModel) object, cache);
        } else if (clazz.equals(NameModel.class)) {
            return e7_2.va(realm, (NameModel) object, cache);
        } else if (clazz.equals(MilestoneTierModel.class)) {
            return c7_2.qa(realm, (MilestoneTierModel) object, cache);
        } else if (clazz.equals(MilestoneModel.class)) {
            return a7_2.oa(realm, (MilestoneModel) object, cache);
        } else if (clazz.equals(LastUpdateModel.class)) {
            return y6_2.ma(realm, (LastUpdateModel) object, cache);
        } else if (clazz.equals(HotelTrainStationModel.class)) {
            return w6.oa(realm, (HotelTrainStationModel) object, cache);
        } else if (clazz.equals(HotelTaxModel.class)) {
            return u6_2.oa(realm, (HotelTaxModel) object, cache);
        } else if (clazz.equals(HotelTaxDetailModel.class)) {
            return s6_2.ma(realm, (HotelTaxDetailModel) object, cache);
        } else if (clazz.equals(HotelSubwayModel.class)) {
            return q6_2.oa(realm, (HotelSubwayModel) object, cache);
        } else if (clazz.equals(HotelShopAvailModel.class)) {
            return o6_2.xa(realm, (HotelShopAvailModel) object, cache);
        } else if (clazz.equals(HotelRoomTypeModel.class)) {
            return m6_2.Ea(realm, (HotelRoomTypeModel) object, cache);
        } else if (clazz.equals(HotelRoomRateModel.class)) {
            return k6_2.Na(realm, (HotelRoomRateModel) object, cache);
        } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return i6_2.oa(realm, (HotelRateServiceChargeModel) object, cache);
        } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return g6_2.ma(realm, (HotelRateServiceChargeDetailModel) object, cache);
        } else if (clazz.equals(HotelRatePlanModel.class)) {
            return e6_2.Ea(realm, (HotelRatePlanModel) object, cache);
        } else if (clazz.equals(HotelRateDetailModel.class)) {
            return c6_2.qa(realm, (HotelRateDetailModel) object, cache);
        } else if (clazz.equals(HotelGuaranteeModel.class)) {
            return a6_2.ya(realm, (HotelGuaranteeModel) object, cache);
        } else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return y5_2.sa(realm, (HotelGalleryVideoModel) object, cache);
        } else if (clazz.equals(HotelGalleryImageModel.class)) {
            return w5_2.ua(realm, (HotelGalleryImageModel) object, cache);
        } else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel's insert-or-update routine is u5_2.bb, distinct from the u5_2.Za
            // used for plain insert.
            return u5_2.bb(realm, (HotelDetailModel) object, cache);
        } else if (clazz.equals(HotelDetailMiniModel.class)) {
            return s5_2.ya(realm, (HotelDetailMiniModel) object, cache);
        } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return q5_2.qa(realm, (HotelCreditCardTypeModel) object, cache);
        } else if (clazz.equals(HotelCheckinModel.class)) {
            return o5_2.oa(realm, (HotelCheckinModel) object, cache);
        } else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return m5.ua(realm, (HotelBenefitOptionModel) object, cache);
        } else if (clazz.equals(HotelAmenityModel.class)) {
            return k5_2.oa(realm, (HotelAmenityModel) object, cache);
        } else if (clazz.equals(HotelAirportModel.class)) {
            return i5_2.oa(realm, (HotelAirportModel) object, cache);
        } else if (clazz.equals(HotelAddressModel.class)) {
            return g5_2.Da(realm, (HotelAddressModel) object, cache);
        } else if (clazz.equals(HolidayModel.class)) {
            return e5_2.qa(realm, (HolidayModel) object, cache);
        } else if (clazz.equals(HhonorsModel.class)) {
            return c5_2.Ka(realm, (HhonorsModel) object, cache);
        } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return a5_2.qa(realm, (GuestPointActivityStayTransactionModel) object, cache);
        } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return y4_2.sa(realm, (GuestPointActivityRoomDetailModel) object, cache);
        } else if (clazz.equals(GuestPointActivityModel.class)) {
            return w4_2.Ca(realm, (GuestPointActivityModel) object, cache);
        } else if (clazz.equals(GuestInfoModel.class)) {
            return u4_2.Ja(realm, (GuestInfoModel) object, cache);
        } else if (clazz.equals(EmailModel.class)) {
            return s4_2.xa(realm, (EmailModel) object, cache);
        } else if (clazz.equals(CoordinateModel.class)) {
            return q4_2.oa(realm, (CoordinateModel) object, cache);
        } else if (clazz.equals(CityModel.class)) {
            return o4.Oa(realm, (CityModel) object, cache);
        } else if (clazz.equals(CityInfoModel.class)) {
            return m4_2.Oa(realm, (CityInfoModel) object, cache);
        } else if (clazz.equals(CancelledStayModel.class)) {
            return k4_2.Ga(realm, (CancelledStayModel) object, cache);
        } else if (clazz.equals(CampaignPromotionModel.class)) {
            return i4_2.Ba(realm, (CampaignPromotionModel) object, cache);
        } else if (clazz.equals(BenefitPrefModel.class)) {
            return g4_2.qa(realm, (BenefitPrefModel) object, cache);
        } else if (clazz.equals(BenefitModel.class)) {
            return e4_2.wa(realm, (BenefitModel) object, cache);
        } else if (clazz.equals(AddressModel.class)) {
            return c4.Qa(realm, (AddressModel) object, cache);
        } else if (clazz.equals(AddlNameModel.class)) {
            return a4_2.ua(realm, (AddlNameModel) object, cache);
        } else {
            // No routine has been called when this throws, so this method has written nothing to
            // the realm or the cache for the object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step shape as the collection insert: one fresh cache, the first element through the
     * single-object routine, then the rest in one batch call chosen by the first element's class.
     * Example: with two PhoneModel objects, the first goes to o7_2.Da and the second is reached by
     * o7_2.Ea through the iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both the first-element step and the batch step, and the cache below
        // is shared by both.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is created here and not returned, so what the routines record stays inside
        // this call. It is sized from objects.size() read once.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Nothing runs for an empty collection: no routine is called and no exception is thrown,
        // though the cache has already been allocated.
        if (iterator.hasNext()) {
            // Taking the first element advances the iterator, so the batch routine below starts at
            // the second. Running the batch step first would hand this element to the batch
            // routine as well.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmModel
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

            // A single-object collection stops after this chain, because the hasNext test before
            // the batch step is false; only the single-object routine runs.
            if (clazz.equals(UpcomingStayModel.class)) {
                u8_2.Qa(realm, (UpcomingStayModel) object, cache);
            } else if (clazz.equals(TopCityModel.class)) {
                s8_2.Aa(realm, (TopCityModel) object, cache);
            } else if (clazz.equals(TermsModel.class)) {
                q8_2.ua(realm, (TermsModel) object, cache);
            } else if (clazz.equals(SummaryModel.class)) {
                o8_2.Lb(realm, (SummaryModel) object, cache);
            } else if (clazz.equals(StayPhoneModel.class)) {
                m8_2.ma(realm, (StayPhoneModel) object, cache);
            } else if (clazz.equals(StayPaymentCard.class)) {
                k8_2.qa(realm, (StayPaymentCard) object, cache);
            } else if (clazz.equals(StayNameModel.class)) {
                i8_2.oa(realm, (StayNameModel) object, cache);
            } else if (clazz.equals(StayHotelModel.class)) {
                g8_2.Na(realm, (StayHotelModel) object, cache);
            } else if (clazz.equals(StayGuestModel.class)) {
                e8_2.sa(realm, (StayGuestModel) object, cache);
            } else if (clazz.equals(StayGuaranteeModel.class)) {
                c8_2.qa(realm, (StayGuaranteeModel) object, cache);
            } else if (clazz.equals(StayEmailModel.class)) {
                a8_2.ma(realm, (StayEmailModel) object, cache);
            } else if (clazz.equals(StayCostModel.class)) {
                y7_2.wa(realm, (StayCostModel) object, cache);
            } else if (clazz.equals(StayClientAccountModel.class)) {
                w7_2.qa(realm, (StayClientAccountModel) object, cache);
            } else if (clazz.equals(StayAddressModel.class)) {
                u7_2.ya(realm, (StayAddressModel) object, cache);
            } else if (clazz.equals(SaytModel.class)) {
                s7_2.za(realm, (SaytModel) object, cache);
            } else if (clazz.equals(PromotionModel.class)) {
                q7_2.Ca(realm, (PromotionModel) object, cache);
            } else if (clazz.equals(PhoneModel.class)) {
                o7_2.Da(realm, (PhoneModel) object, cache);
            } else if (clazz.equals(PersonalInfoModel.class)) {
                m7_2.wa(realm, (PersonalInfoModel) object, cache);
            } else if (clazz.equals(PaymentMethodModel.class)) {
                k7_2.Ia(realm, (PaymentMethodModel) object, cache);
            } else if (clazz.equals(PastStayModel.class)) {
                i7_2.Ia(realm, (PastStayModel) object, cache);
            } else if (clazz.equals(PackageModel.class)) {
                g7_2.ma(realm, (PackageModel) object, cache);
            } else if (clazz.equals(NameModel.class)) {
                e7_2.va(realm, (NameModel) object, cache);
            } else if (clazz.equals(MilestoneTierModel.class)) {
                c7_2.qa(realm, (MilestoneTierModel) object, cache);
            } else if (clazz.equals(MilestoneModel.class)) {
                a7_2.oa(realm, (MilestoneModel) object, cache);
            } else if (clazz.equals(LastUpdateModel.class)) {
                y6_2.ma(realm, (LastUpdateModel) object, cache);
            } else if (clazz.equals(HotelTrainStationModel.class)) {
                w6.oa(realm, (HotelTrainStationModel) object, cache);
            } else if (clazz.equals(HotelTaxModel.class)) {
                u6_2.oa(realm, (HotelTaxModel) object, cache);
            } else if (clazz.equals(HotelTaxDetailModel.class)) {
                s6_2.ma(realm, (HotelTaxDetailModel) object, cache);
            } else if (clazz.equals(HotelSubwayModel.class)) {
                q6_2.oa(realm, (HotelSubwayModel) object, cache);
            } else if (clazz.equals(HotelShopAvailModel.class)) {
                o6_2.xa(realm, (HotelShopAvailModel) object, cache);
            } else if (clazz.equals(HotelRoomTypeModel.class)) {
                m6_2.Ea(realm, (HotelRoomTypeModel) object, cache);
            } else if (clazz.equals(HotelRoomRateModel.class)) {
                k6_2.Na(realm, (HotelRoomRateModel) object, cache);
            } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
                i6_2.oa(realm, (HotelRateServiceChargeModel) object, cache);
            } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
                g6_2.ma(realm, (HotelRateServiceChargeDetailModel) object, cache);
            } else if (clazz.equals(HotelRatePlanModel.class)) {
                e6_2.Ea(realm, (HotelRatePlanModel) object, cache);
            } else if (clazz.equals(HotelRateDetailModel.class)) {
                c6_2.qa(realm, (HotelRateDetailModel) object, cache);
            } else if (clazz.equals(HotelGuaranteeModel.class)) {
                a6_2.ya(realm, (HotelGuaranteeModel) object, cache);
            } else if (clazz.equals(HotelGalleryVideoModel.class)) {
                y5_2.sa(realm, (HotelGalleryVideoModel) object, cache);
            } else if (clazz.equals(HotelGalleryImageModel.class)) {
                w5_2.ua(realm, (HotelGalleryImageModel) object, cache);
            } else if (clazz.equals(HotelDetailModel.class)) {
                u5_2.bb(realm, (HotelDetailModel) object, cache);
            } else if (clazz.equals(HotelDetailMiniModel.class)) {
                s5_2.ya(realm, (HotelDetailMiniModel) object, cache);
            } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
                q5_2.qa(realm, (HotelCreditCardTypeModel) object, cache);
            } else if (clazz.equals(HotelCheckinModel.class)) {
                o5_2.oa(realm, (HotelCheckinModel) object, cache);
            } else if (clazz.equals(HotelBenefitOptionModel.class)) {
                m5.ua(realm, (HotelBenefitOptionModel) object, cache);
            } else if (clazz.equals(HotelAmenityModel.class)) {
                k5_2.oa(realm, (HotelAmenityModel) object, cache);
            } else if (clazz.equals(HotelAirportModel.class)) {
                i5_2.oa(realm, (HotelAirportModel) object, cache);
            } else if (clazz.equals(HotelAddressModel.class)) {
                g5_2.Da(realm, (HotelAddressModel) object, cache);
            } else if (clazz.equals(HolidayModel.class)) {
                e5_2.qa(realm, (HolidayModel) object, cache);
            } else if (clazz.equals(HhonorsModel.class)) {
                c5_2.Ka(realm, (HhonorsModel) object, cache);
            } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
                a5_2.qa(realm, (GuestPointActivityStayTransactionModel) object, cache);
            } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
                y4_2.sa(realm, (GuestPointActivityRoomDetailModel) object, cache);
            } else if (clazz.equals(GuestPointActivityModel.class)) {
                w4_2.Ca(realm, (GuestPointActivityModel) object, cache);
            } else if (clazz.equals(GuestInfoModel.class)) {
                u4_2.Ja(realm, (GuestInfoModel) object, cache);
            } else if (clazz.equals(EmailModel.class)) {
                s4_2.xa(realm, (EmailModel) object, cache);
            } else if (clazz.equals(CoordinateModel.class)) {
                q4_2.oa(realm, (CoordinateModel) object, cache);
            } else if (clazz.equals(CityModel.class)) {
                o4.Oa(realm, (CityModel) object, cache);
            } else if (clazz.equals(CityInfoModel.class)) {
                m4_2.Oa(realm, (CityInfoModel) object, cache);
            } else if (clazz.equals(CancelledStayModel.class)) {
                k4_2.Ga(realm, (CancelledStayModel) object, cache);
            } else if (clazz.equals(CampaignPromotionModel.class)) {
                i4_2.Ba(realm, (CampaignPromotionModel) object, cache);
            } else if (clazz.equals(BenefitPrefModel.class)) {
                g4_2.qa(realm, (BenefitPrefModel) object, cache);
            } else if (clazz.equals(BenefitModel.class)) {
                e4_2.wa(realm, (BenefitModel) object, cache);
            } else if (clazz.equals(AddressModel.class)) {
                c4.Qa(realm, (AddressModel) object, cache);
            } else if (clazz.equals(AddlNameModel.class)) {
                a4_2.ua(realm, (AddlNameModel) object, cache);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // The remaining objects are handed over in one call, typed by the first object's class
            if (iterator.hasNext()) {
                // The batch routines here, for example u8_2.Ra for UpcomingStayModel, differ from
                // the insert batch routines such as u8_2.Pa, so the two collection methods must
                // each keep their own list of calls.
                if (clazz.equals(UpcomingStayModel.class)) {
                    // Example: with two UpcomingStayModel objects, u8_2.Qa above handled the first
                    // and u8_2.Ra here receives the iterator positioned at the second.
                    u8_2.Ra(realm, iterator, cache);
                } else if (clazz.equals(TopCityModel.class)) {
                    s8_2.Ba(realm, iterator, cache);
                } else if (clazz.equals(TermsModel.class)) {
                    q8_2.va(realm, iterator, cache);
                } else if (clazz.equals(SummaryModel.class)) {
                    o8_2.Mb(realm, iterator, cache);
                } else if (clazz.equals(StayPhoneModel.class)) {
                    m8_2.na(realm, iterator, cache);
                } else if (clazz.equals(StayPaymentCard.class)) {
                    k8_2.ra(realm, iterator, cache);
                } else if (clazz.equals(StayNameModel.class)) {
                    i8_2.pa(realm, iterator, cache);
                } else if (clazz.equals(StayHotelModel.class)) {
                    g8_2.Oa(realm, iterator, cache);
                } else if (clazz.equals(StayGuestModel.class)) {
                    e8_2.ta(realm, iterator, cache);
                } else if (clazz.equals(StayGuaranteeModel.class)) {
                    c8_2.ra(realm, iterator, cache);
                } else if (clazz.equals(StayEmailModel.class)) {
                    a8_2.na(realm, iterator, cache);
                } else if (clazz.equals(StayCostModel.class)) {
                    y7_2.xa(realm, iterator, cache);
                } else if (clazz.equals(StayClientAccountModel.class)) {
                    w7_2.ra(realm, iterator, cache);
                } else if (clazz.equals(StayAddressModel.class)) {
                    u7_2.za(realm, iterator, cache);
                } else if (clazz.equals(SaytModel.class)) {
                    s7_2.Aa(realm, iterator, cache);
                } else if (clazz.equals(PromotionModel.class)) {
                    q7_2.Da(realm, iterator, cache);
                } else if (clazz.equals(PhoneModel.class)) {
                    o7_2.Ea(realm, iterator, cache);
                } else if (clazz.equals(PersonalInfoModel.class)) {
                    m7_2.xa(realm, iterator, cache);
                } else if (clazz.equals(PaymentMethodModel.class)) {
                    k7_2.Ja(realm, iterator, cache);
                } else if (clazz.equals(PastStayModel.class)) {
                    i7_2.Ja(realm, iterator, cache);
                } else if (clazz.equals(PackageModel.class)) {
                    g7_2.na(realm, iterator, cache);
                } else if (clazz.equals(NameModel.class)) {
                    e7_2.wa(realm, iterator, cache);
                } else if (clazz.equals(MilestoneTierModel.class)) {
                    c7_2.ra(realm, iterator, cache);
                } else if (clazz.equals(MilestoneModel.class)) {
                    a7_2.pa(realm, iterator, cache);
                } else if (clazz.equals(LastUpdateModel.class)) {
                    y6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelTrainStationModel.class)) {
                    w6.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelTaxModel.class)) {
                    u6_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelTaxDetailModel.class)) {
                    s6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelSubwayModel.class)) {
                    q6_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelShopAvailModel.class)) {
                    o6_2.ya(realm, iterator, cache);
                } else if (clazz.equals(HotelRoomTypeModel.class)) {
                    m6_2.Fa(realm, iterator, cache);
                } else if (clazz.equals(HotelRoomRateModel.class)) {
                    k6_2.Oa(realm, iterator, cache);
                } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
                    i6_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
                    g6_2.na(realm, iterator, cache);
                } else if (clazz.equals(HotelRatePlanModel.class)) {
                    e6_2.Fa(realm, iterator, cache);
                } else if (clazz.equals(HotelRateDetailModel.class)) {
                    c6_2.ra(realm, iterator, cache);
                } else if (clazz.equals(HotelGuaranteeModel.class)) {
                    a6_2.za(realm, iterator, cache);
                } else if (clazz.equals(HotelGalleryVideoModel.class)) {
                    y5_2.ta(realm, iterator, cache);
                } else if (clazz.equals(HotelGalleryImageModel.class)) {
                    w5_2.va(realm, iterator, cache);
                } else if (clazz.equals(HotelDetailModel.class)) {
                    // HotelDetailModel's batch insert-or-update is u5_2.cb, following the bb used
                    // for a single object.
                    u5_2.cb(realm, iterator, cache);
                } else if (clazz.equals(HotelDetailMiniModel.class)) {
                    s5_2.za(realm, iterator, cache);
                } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
                    q5_2.ra(realm, iterator, cache);
                } else if (clazz.equals(HotelCheckinModel.class)) {
                    o5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelBenefitOptionModel.class)) {
                    m5.va(realm, iterator, cache);
                } else if (clazz.equals(HotelAmenityModel.class)) {
                    k5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelAirportModel.class)) {
                    i5_2.pa(realm, iterator, cache);
                } else if (clazz.equals(HotelAddressModel.class)) {
                    g5_2.Ea(realm, iterator, cache);
                } else if (clazz.equals(HolidayModel.class)) {
                    e5_2.ra(realm, iterator, cache);
                } else if (clazz.equals(HhonorsModel.class)) {
                    c5_2.La(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
                    a5_2.ra(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
                    y4_2.ta(realm, iterator, cache);
                } else if (clazz.equals(GuestPointActivityModel.class)) {
                    w4_2.Da(realm, iterator, cache);
                } else if (clazz.equals(GuestInfoModel.class)) {
                    u4_2.Ka(realm, iterator, cache);
                } else if (clazz.equals(EmailModel.class)) {
                    s4_2.ya(realm, iterator, cache);
                } else if (clazz.equals(CoordinateModel.class)) {
                    q4_2.pa(realm, iterator, cache);
                } else if (clazz.equals(CityModel.class)) {
                    o4.Pa(realm, iterator, cache);
                } else if (clazz.equals(CityInfoModel.class)) {
                    m4_2.Pa(realm, iterator, cache);
                } else if (clazz.equals(CancelledStayModel.class)) {
                    k4_2.Ha(realm, iterator, cache);
                } else if (clazz.equals(CampaignPromotionModel.class)) {
                    i4_2.Ca(realm, iterator, cache);
                } else if (clazz.equals(BenefitPrefModel.class)) {
                    g4_2.ra(realm, iterator, cache);
                } else if (clazz.equals(BenefitModel.class)) {
                    e4_2.xa(realm, iterator, cache);
                } else if (clazz.equals(AddressModel.class)) {
                    c4.Ra(realm, iterator, cache);
                } else if (clazz.equals(AddlNameModel.class)) {
                    a4_2.va(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns false for each of the 63 models and throws for any other class, so no model here is
     * treated as embedded. Unlike hasPrimaryKeyImpl, an unknown class is an error here, not a
     * false. Matching uses equals without unwrapping, so the model class itself must be passed; a
     * proxy class ends in the exception.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // There is no checkClass call before the chain; the tests begin directly, and each known
        // model returns false at its own test.
        if (clazz.equals(UpcomingStayModel.class)) {
            return false;
        } else if (clazz.equals(TopCityModel.class)) {
            return false;
        } else if (clazz.equals(TermsModel.class)) {
            return false;
        } else if (clazz.equals(SummaryModel.class)) {
            return false;
        } else if (clazz.equals(StayPhoneModel.class)) {
            return false;
        } else if (clazz.equals(StayPaymentCard.class)) {
            return false;
        } else if (clazz.equals(StayNameModel.class)) {
            return false;
        } else if (clazz.equals(StayHotelModel.class)) {
            return false;
        } else if (clazz.equals(StayGuestModel.class)) {
            return false;
        } else if (clazz.equals(StayGuaranteeModel.class)) {
            return false;
        } else if (clazz.equals(StayEmailModel.class)) {
            return false;
        } else if (clazz.equals(StayCostModel.class)) {
            return false;
        } else if (clazz.equals(StayClientAccountModel.class)) {
            return false;
        } else if (clazz.equals(StayAddressModel.class)) {
            return false;
        } else if (clazz.equals(SaytModel.class)) {
            return false;
        } else if (clazz.equals(PromotionModel.class)) {
            return false;
        } else if (clazz.equals(PhoneModel.class)) {
            return false;
        } else if (clazz.equals(PersonalInfoModel.class)) {
            return false;
        } else if (clazz.equals(PaymentMethodModel.class)) {
            return false;
        } else if (clazz.equals(PastStayModel.class)) {
            return false;
        } else if (clazz.equals(PackageModel.class)) {
            return false;
        } else if (clazz.equals(NameModel.class)) {
            return false;
        } else if (clazz.equals(MilestoneTierModel.class)) {
            return false;
        } else if (clazz.equals(MilestoneModel.class)) {
            return false;
        } else if (clazz.equals(LastUpdateModel.class)) {
            return false;
        } else if (clazz.equals(HotelTrainStationModel.class)) {
            return false;
        } else if (clazz.equals(HotelTaxModel.class)) {
            return false;
        } else if (clazz.equals(HotelTaxDetailModel.class)) {
            return false;
        } else if (clazz.equals(HotelSubwayModel.class)) {
            return false;
        } else if (clazz.equals(HotelShopAvailModel.class)) {
            return false;
        } else if (clazz.equals(HotelRoomTypeModel.class)) {
            return false;
        } else if (clazz.equals(HotelRoomRateModel.class)) {
            return false;
        } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            return false;
        } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            return false;
        } else if (clazz.equals(HotelRatePlanModel.class)) {
            return false;
        } else if (clazz.equals(HotelRateDetailModel.class)) {
            return false;
        } else if (clazz.equals(HotelGuaranteeModel.class)) {
            return false;
        } else if (clazz.equals(HotelGalleryVideoModel.class)) {
            return false;
        } else if (clazz.equals(HotelGalleryImageModel.class)) {
            return false;
        } else if (clazz.equals(HotelDetailModel.class)) {
            // HotelDetailModel returns false here like every other model. Only the model class
            // matches, since equals is used without unwrapping.
            return false;
        } else if (clazz.equals(HotelDetailMiniModel.class)) {
            return false;
        } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            return false;
        } else if (clazz.equals(HotelCheckinModel.class)) {
            return false;
        } else if (clazz.equals(HotelBenefitOptionModel.class)) {
            return false;
        } else if (clazz.equals(HotelAmenityModel.class)) {
            return false;
        } else if (clazz.equals(HotelAirportModel.class)) {
            return false;
        } else if (clazz.equals(HotelAddressModel.class)) {
            return false;
        } else if (clazz.equals(HolidayModel.class)) {
            return false;
        } else if (clazz.equals(HhonorsModel.class)) {
            return false;
        } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            return false;
        } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            return false;
        } else if (clazz.equals(GuestPointActivityModel.class)) {
            return false;
        } else if (clazz.equals(GuestInfoModel.class)) {
            return false;
        } else if (clazz.equals(EmailModel.class)) {
            return false;
        } else if (clazz.equals(CoordinateModel.class)) {
            return false;
        } else if (clazz.equals(CityModel.class)) {
            return false;
        } else if (clazz.equals(CityInfoModel.class)) {
            return false;
        } else if (clazz.equals(CancelledStayModel.class)) {
            return false;
        } else if (clazz.equals(CampaignPromotionModel.class)) {
            return false;
        } else if (clazz.equals(BenefitPrefModel.class)) {
            return false;
        } else if (clazz.equals(BenefitModel.class)) {
            return false;
        } else if (clazz.equals(AddressModel.class)) {
            return false;
        } else if (clazz.equals(AddlNameModel.class)) {
            return false;
        } else {
            // A class outside the module therefore fails here instead of being reported as not
            // embedded.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object for clazz by calling the no-argument constructor of the paired class while
     * the realm, row, column info, default-value flag and excluded fields sit in the context taken
     * from BaseRealm.objectContext. The context is filled before checkClass and the constructor,
     * and cleared in finally, so it is emptied on every exit: a normal return, a rejected class, a
     * ClassCastException or the missing-proxy exception.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo schema, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and the same instance is used for set and for clear.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins right after the context is fetched, so any failure from here on,
        // including the cast of baseRealm to BaseRealm on the next line, still reaches the finally
        // block that clears it.
        try {
            // This is the only use of baseRealm, row, schema, acceptDefaultValue and excludeFields
            // in the method; the constructors below are called with no arguments. A baseRealm that
            // is not a BaseRealm fails this cast with ClassCastException inside the try.
            objectContext.set((BaseRealm) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled, so a rejected class still passes
            // through the finally block and leaves the context cleared.
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(UpcomingStayModel.class)) {
                // clazz.cast checks that the new object is an instance of UpcomingStayModel. If it
                // were not, ClassCastException would be thrown inside the try and the finally
                // block would still clear the context.
                return clazz.cast(new u8_2());
            }
            else if (clazz.equals(TopCityModel.class)) {
                return clazz.cast(new s8_2());
            }
            else if (clazz.equals(TermsModel.class)) {
                return clazz.cast(new q8_2());
            }
            else if (clazz.equals(SummaryModel.class)) {
                return clazz.cast(new o8_2());
            }
            else if (clazz.equals(StayPhoneModel.class)) {
                return clazz.cast(new m8_2());
            }
            else if (clazz.equals(StayPaymentCard.class)) {
                return clazz.cast(new k8_2());
            }
            else if (clazz.equals(StayNameModel.class)) {
                return clazz.cast(new i8_2());
            }
            else if (clazz.equals(StayHotelModel.class)) {
                return clazz.cast(new g8_2());
            }
            else if (clazz.equals(StayGuestModel.class)) {
                return clazz.cast(new e8_2());
            }
            else if (clazz.equals(StayGuaranteeModel.class)) {
                return clazz.cast(new c8_2());
            }
            else if (clazz.equals(StayEmailModel.class)) {
                return clazz.cast(new a8_2());
            }
            else if (clazz.equals(StayCostModel.class)) {
                return clazz.cast(new y7_2());
            }
            else if (clazz.equals(StayClientAccountModel.class)) {
                return clazz.cast(new w7_2());
            }
            else if (clazz.equals(StayAddressModel.class)) {
                return clazz.cast(new u7_2());
            }
            else if (clazz.equals(SaytModel.class)) {
                return clazz.cast(new s7_2());
            }
            else if (clazz.equals(PromotionModel.class)) {
                return clazz.cast(new q7_2());
            }
            else if (clazz.equals(PhoneModel.class)) {
                return clazz.cast(new o7_2());
            }
            else if (clazz.equals(PersonalInfoModel.class)) {
                return clazz.cast(new m7_2());
            }
            else if (clazz.equals(PaymentMethodModel.class)) {
                return clazz.cast(new k7_2());
            }
            else if (clazz.equals(PastStayModel.class)) {
                return clazz.cast(new i7_2());
            }
            else if (clazz.equals(PackageModel.class)) {
                return clazz.cast(new g7_2());
            }
            else if (clazz.equals(NameModel.class)) {
                return clazz.cast(new e7_2());
            }
            else if (clazz.equals(MilestoneTierModel.class)) {
                return clazz.cast(new c7_2());
            }
            else if (clazz.equals(MilestoneModel.class)) {
                return clazz.cast(new a7_2());
            }
            else if (clazz.equals(LastUpdateModel.class)) {
                return clazz.cast(new y6_2());
            }
            else if (clazz.equals(HotelTrainStationModel.class)) {
                // new w6() uses the class without the _2 suffix, as do new m5(), new o4() and new
                // c4() below. Each constructor call must name the same class that the model's
                // branches in the other methods call.
                return clazz.cast(new w6());
            }
            else if (clazz.equals(HotelTaxModel.class)) {
                return clazz.cast(new u6_2());
            }
            else if (clazz.equals(HotelTaxDetailModel.class)) {
                return clazz.cast(new s6_2());
            }
            else if (clazz.equals(HotelSubwayModel.class)) {
                return clazz.cast(new q6_2());
            }
            else if (clazz.equals(HotelShopAvailModel.class)) {
                return clazz.cast(new o6_2());
            }
            else if (clazz.equals(HotelRoomTypeModel.class)) {
                return clazz.cast(new m6_2());
            }
            else if (clazz.equals(HotelRoomRateModel.class)) {
                return clazz.cast(new k6_2());
            }
            else if (clazz.equals(HotelRateServiceChargeModel.class)) {
                return clazz.cast(new i6_2());
            }
            else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
                return clazz.cast(new g6_2());
            }
            else if (clazz.equals(HotelRatePlanModel.class)) {
                return clazz.cast(new e6_2());
            }
            else if (clazz.equals(HotelRateDetailModel.class)) {
                return clazz.cast(new c6_2());
            }
            else if (clazz.equals(HotelGuaranteeModel.class)) {
                return clazz.cast(new a6_2());
            }
            else if (clazz.equals(HotelGalleryVideoModel.class)) {
                return clazz.cast(new y5_2());
            }
            else if (clazz.equals(HotelGalleryImageModel.class)) {
                return clazz.cast(new w5_2());
            }
            else if (clazz.equals(HotelDetailModel.class)) {
                // For HotelDetailModel a new u5_2 is constructed, the same class whose routines
                // handle that model in the other methods. clazz.cast confirms it is a
                // HotelDetailModel before it is returned.
                return clazz.cast(new u5_2());
            }
            else if (clazz.equals(HotelDetailMiniModel.class)) {
                return clazz.cast(new s5_2());
            }
            else if (clazz.equals(HotelCreditCardTypeModel.class)) {
                return clazz.cast(new q5_2());
            }
            else if (clazz.equals(HotelCheckinModel.class)) {
                return clazz.cast(new o5_2());
            }
            else if (clazz.equals(HotelBenefitOptionModel.class)) {
                return clazz.cast(new m5());
            }
            else if (clazz.equals(HotelAmenityModel.class)) {
                return clazz.cast(new k5_2());
            }
            else if (clazz.equals(HotelAirportModel.class)) {
                return clazz.cast(new i5_2());
            }
            else if (clazz.equals(HotelAddressModel.class)) {
                return clazz.cast(new g5_2());
            }
            else if (clazz.equals(HolidayModel.class)) {
                return clazz.cast(new e5_2());
            }
            else if (clazz.equals(HhonorsModel.class)) {
                return clazz.cast(new c5_2());
            }
            else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
                return clazz.cast(new a5_2());
            }
            else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
                return clazz.cast(new y4_2());
            }
            else if (clazz.equals(GuestPointActivityModel.class)) {
                return clazz.cast(new w4_2());
            }
            else if (clazz.equals(GuestInfoModel.class)) {
                return clazz.cast(new u4_2());
            }
            else if (clazz.equals(EmailModel.class)) {
                return clazz.cast(new s4_2());
            }
            else if (clazz.equals(CoordinateModel.class)) {
                return clazz.cast(new q4_2());
            }
            else if (clazz.equals(CityModel.class)) {
                return clazz.cast(new o4());
            }
            else if (clazz.equals(CityInfoModel.class)) {
                return clazz.cast(new m4_2());
            }
            else if (clazz.equals(CancelledStayModel.class)) {
                return clazz.cast(new k4_2());
            }
            else if (clazz.equals(CampaignPromotionModel.class)) {
                return clazz.cast(new i4_2());
            }
            else if (clazz.equals(BenefitPrefModel.class)) {
                return clazz.cast(new g4_2());
            }
            else if (clazz.equals(BenefitModel.class)) {
                return clazz.cast(new e4_2());
            }
            else if (clazz.equals(AddressModel.class)) {
                return clazz.cast(new c4());
            }
            else if (clazz.equals(AddlNameModel.class)) {
                return clazz.cast(new a4_2());
            }
            else {
                // Thrown inside the try, so the context is cleared before the exception leaves the
                // method.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, so the next use of the same context starts from a cleared
            // state and does not see this call's row or schema.
            objectContext.clear();
        }
    }

    /**
     * Returns the constant true on every call, with no per-class check, so the answer is the same
     * for all 63 models.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Always throws and never returns normally. Each model branch raises the not-embedded
     * exception, which agrees with isEmbedded returning false for every model; any other class
     * raises the missing-proxy exception. The class is taken from managedObject's superclass with
     * no instanceof test, so managedObject is expected to be a proxy. realm, unmanagedObject,
     * cache and flags are never read.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        Class<? extends RealmModel> clazz = ((Class<? extends RealmModel>) managedObject.getClass().getSuperclass());

        // Each branch passes the model's fully qualified name, written as a literal string, to the
        // not-embedded exception factory; no branch copies any field from unmanagedObject to
        // managedObject.
        if (clazz.equals(UpcomingStayModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.UpcomingStayModel");
        } else if (clazz.equals(TopCityModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.TopCityModel");
        } else if (clazz.equals(TermsModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.TermsModel");
        } else if (clazz.equals(SummaryModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.SummaryModel");
        } else if (clazz.equals(StayPhoneModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayPhoneModel");
        } else if (clazz.equals(StayPaymentCard.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayPaymentCard");
        } else if (clazz.equals(StayNameModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayNameModel");
        } else if (clazz.equals(StayHotelModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayHotelModel");
        } else if (clazz.equals(StayGuestModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayGuestModel");
        } else if (clazz.equals(StayGuaranteeModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayGuaranteeModel");
        } else if (clazz.equals(StayEmailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayEmailModel");
        } else if (clazz.equals(StayCostModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayCostModel");
        } else if (clazz.equals(StayClientAccountModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayClientAccountModel");
        } else if (clazz.equals(StayAddressModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.StayAddressModel");
        } else if (clazz.equals(SaytModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.SaytModel");
        } else if (clazz.equals(PromotionModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PromotionModel");
        } else if (clazz.equals(PhoneModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PhoneModel");
        } else if (clazz.equals(PersonalInfoModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PersonalInfoModel");
        } else if (clazz.equals(PaymentMethodModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PaymentMethodModel");
        } else if (clazz.equals(PastStayModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PastStayModel");
        } else if (clazz.equals(PackageModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.PackageModel");
        } else if (clazz.equals(NameModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.NameModel");
        } else if (clazz.equals(MilestoneTierModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.MilestoneTierModel");
        } else if (clazz.equals(MilestoneModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.MilestoneModel");
        } else if (clazz.equals(LastUpdateModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.LastUpdateModel");
        } else if (clazz.equals(HotelTrainStationModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelTrainStationModel");
        } else if (clazz.equals(HotelTaxModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelTaxModel");
        } else if (clazz.equals(HotelTaxDetailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelTaxDetailModel");
        } else if (clazz.equals(HotelSubwayModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelSubwayModel");
        } else if (clazz.equals(HotelShopAvailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelShopAvailModel");
        } else if (clazz.equals(HotelRoomTypeModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRoomTypeModel");
        } else if (clazz.equals(HotelRoomRateModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRoomRateModel");
        } else if (clazz.equals(HotelRateServiceChargeModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRateServiceChargeModel");
        } else if (clazz.equals(HotelRateServiceChargeDetailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRateServiceChargeDetailModel");
        } else if (clazz.equals(HotelRatePlanModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRatePlanModel");
        } else if (clazz.equals(HotelRateDetailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelRateDetailModel");
        } else if (clazz.equals(HotelGuaranteeModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelGuaranteeModel");
        } else if (clazz.equals(HotelGalleryVideoModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelGalleryVideoModel");
        } else if (clazz.equals(HotelGalleryImageModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelGalleryImageModel");
        } else if (clazz.equals(HotelDetailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelDetailModel");
        } else if (clazz.equals(HotelDetailMiniModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelDetailMiniModel");
        } else if (clazz.equals(HotelCreditCardTypeModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelCreditCardTypeModel");
        } else if (clazz.equals(HotelCheckinModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelCheckinModel");
        } else if (clazz.equals(HotelBenefitOptionModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelBenefitOptionModel");
        } else if (clazz.equals(HotelAmenityModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelAmenityModel");
        } else if (clazz.equals(HotelAirportModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelAirportModel");
        } else if (clazz.equals(HotelAddressModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HotelAddressModel");
        } else if (clazz.equals(HolidayModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HolidayModel");
        } else if (clazz.equals(HhonorsModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.HhonorsModel");
        } else if (clazz.equals(GuestPointActivityStayTransactionModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionModel");
        } else if (clazz.equals(GuestPointActivityRoomDetailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.GuestPointActivityRoomDetailModel");
        } else if (clazz.equals(GuestPointActivityModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.GuestPointActivityModel");
        } else if (clazz.equals(GuestInfoModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.GuestInfoModel");
        } else if (clazz.equals(EmailModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.EmailModel");
        } else if (clazz.equals(CoordinateModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.CoordinateModel");
        } else if (clazz.equals(CityModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.CityModel");
        } else if (clazz.equals(CityInfoModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.CityInfoModel");
        } else if (clazz.equals(CancelledStayModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.CancelledStayModel");
        } else if (clazz.equals(CampaignPromotionModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.CampaignPromotionModel");
        } else if (clazz.equals(BenefitPrefModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.BenefitPrefModel");
        } else if (clazz.equals(BenefitModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.BenefitModel");
        } else if (clazz.equals(AddressModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.AddressModel");
        } else if (clazz.equals(AddlNameModel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("cn.syvizo.android.hhonors.core.db.AddlNameModel");
        } else {
            // Reached when the superclass of managedObject is none of the 63 models, for example
            // when managedObject is not a proxy and its parent class is not a model of this
            // module.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
