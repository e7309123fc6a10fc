/*
 * Gives row-id-keyed access to the settings table through the SettingQuery object from the app's
 * Room database. It offers one-shot lookups, Flow and LiveData observers, and updates to the
 * premium flag and the stored purchase. The query object comes from a lazy holder that calls the
 * database singleton with the stored context on first use. Suspending methods take a Continuation
 * and return either the suspension marker or their result.
 */
package app.album.source;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.ui.activityutils.PurchaseFormatter;
import app.face.dao.SettingQuery;
import app.data.room.RoomSettings;

import com.talrevex.gallery.billiap.DataWrappers.PurchaseInfo;
import com.talrevex.gallery.database.roomdao.MainRoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

public final class RoomBillingRepository {
    private final Context context;
    /**
     * LazyKt.lazy with a single function uses synchronized initialisation, so the provider runs at
     * most once even with concurrent first calls.
     */
    private final Lazy billingDao$delegate;

    public RoomBillingRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.billingDao$delegate = LazyKt.lazy(new BillingDaoProvider());
    }

    /**
     * The DAO's return value is passed straight through: either the row or the suspension marker.
     */
    public final Object loadBilling(long roomItemId, Continuation<? super RoomSettings> continuation) {
        SettingQuery billingDao = getBillingDao();
        return billingDao.findById(roomItemId, continuation);
    }

    public final Flow<RoomSettings> observeBillingFlow(long roomItemId) {
        SettingQuery billingDao = getBillingDao();
        return billingDao.observeFlowById(roomItemId);
    }

    /**
     * The first call runs BillingDaoProvider.invoke, and later calls reuse the cached object.
     */
    private SettingQuery getBillingDao() {
        return (SettingQuery) this.billingDao$delegate.getValue();
    }

    public final Context getContext() {
        return this.context;
    }


    public final LiveData<String> observeBillingName(long roomItemId) {
        SettingQuery billingDao = getBillingDao();
        return billingDao.observeNameById(roomItemId);
    }

    public final LiveData<RoomSettings> observeBillingItem(long roomItemId) {
        SettingQuery billingDao = getBillingDao();
        return billingDao.observeLiveById(roomItemId);
    }

    /**
     * As in saveBilling, the caller gets the suspension marker while the update is pending, or
     * Unit once it has completed.
     */
    public final Object setPremium(boolean premium, Continuation<? super Unit> completion) {
        SettingQuery billingDao = getBillingDao();
        Object result = billingDao.updatePremium(premium, completion);
        
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        } 
        return Unit.INSTANCE;
    }

    public final Object saveBilling(PurchaseInfo purchaseInfo, Continuation<? super Unit> continuation) {
        SettingQuery billingDao = getBillingDao();
        
        // Only the purchase column of the settings row changes; a null purchaseInfo clears it.
        Object result = billingDao.updatePurchaseInfo(purchaseInfo != null ? PurchaseFormatter.format(purchaseInfo) : null, continuation);
        
        // A suspended update returns the marker so the caller resumes later. Otherwise it finished
        // and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        } 
        return Unit.INSTANCE;
    }

    /**
     * Supplies the settings DAO by asking the database singleton for its items DAO, using the
     * outer repository's context.
     */
    public class BillingDaoProvider extends Lambda implements Function0 {
        public BillingDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MainRoomDatabase.Companion companion = MainRoomDatabase.Companion;
            Context context = RoomBillingRepository.this.getContext();
            return companion.getInstance(context).getItemsDao();
        }
    }
}
