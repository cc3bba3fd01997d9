/*
 * Describes the stored schema of ImUserInfo and MessageData to ObjectBox. serializeModel writes
 * each entity's id, property names, type codes, flags and id/uid pairs into a ModelBuilder and
 * returns the bytes. buildModel passes those bytes to a BoxStoreBuilder and registers the
 * ImUserInfo_ and MessageData_ entity info. ObjectBoxHelper.initObjectBox then sets the directory
 * and Android context and builds the store. The id/uid pairs are how ObjectBox identifies each
 * entity and property in a store.
 */
package app.db;

import com.drarirel.veltania.appbase.db.message.MessageData_;
import com.drarirel.veltania.appbase.db.user.ImUserInfo_;

import io.objectbox.ModelBuilder;
import io.objectbox.BoxStoreBuilder;

public class ObjectBoxModel {
    public static void defineImUserInfoEntity(ModelBuilder writer) {
        ModelBuilder.EntityBuilder entity = writer.entity("ImUserInfo");
        // lastPropertyId names the highest property id declared below: 12, with the same uid as
        // last_reply_price.
        entity.id(4, 5806513981210773110L).lastPropertyId(12, 5579634174825981123L);
        entity.flags(1);

        entity.property("imId", 9).id(1, 2155582437728628137L);
        // secondaryName maps the Java field to the stored column name, so renaming the field leaves the
        // stored data in place.
        entity.property("last_msg_read_time", 6).secondaryName("lastMsgSelfReadTime").id(3, 2476012762763409815L);
        entity.property("last_msg_remote_read_time", 6).secondaryName("lastMsgRemoteReadTime").id(5, 5091394929653984771L);
        entity.property("draft", 9).id(8, 254091614055614194L);
        entity.property("user_info", 9).secondaryName("userInfo").id(6, 8073729201284386750L).flags(2);
        entity.property("intimacy", 7).id(9, 6428908383308310470L);
        entity.property("last_update_time", 6).secondaryName("lastUpdateTime").id(11, 4274831086993147047L);
        entity.property("last_reply_price", 7).secondaryName("lastReplyPrice").id(12, 5579634174825981123L);
        entity.property("id", 6).id(7, 9216346267297806135L).flags(1);
        entity.entityDone();
    }

    public static void defineMessageDataEntity(ModelBuilder writer) {
        ModelBuilder.EntityBuilder entity = writer.entity("MessageData");
        // lastPropertyId 22 matches latest_message_type, the highest property id in this entity.
        entity.id(1, 5212101730873005651L).lastPropertyId(22, 4362114839238703837L);
        entity.flags(1);

        entity.property("id", 6).id(11, 5508537610605344034L).flags(1);
        entity.property("uid", 6).id(3, 7768560983152664120L);
        entity.property("imid", 9).secondaryName("imId").id(5, 4657970797494865063L);
        entity.property("avatar", 9).id(1, 9145861788063131404L);
        entity.property("name", 9).id(2, 4596866779071586679L);
        entity.property("message", 9).id(6, 2230704261574330922L);
        entity.property("time", 6).id(7, 7841006359159120098L);
        entity.property("top", 5).id(8, 2961238017355843304L);
        entity.property("intimacy", 7).id(9, 487169510076089350L);
        entity.property("unreadNum", 5).id(10, 2868107223126399493L);
        entity.property("isBlacked", 5).id(12, 8186072544963609296L);
        entity.property("recentMessageId", 9).id(13, 907140601240647254L);
        entity.property("selfHadReply", 5).id(14, 6139255818256850047L);
        entity.property("remoteHadReply", 5).id(15, 6728041390820409916L);
        entity.property("remoteHadCallMe", 5).id(16, 894741958458560662L);
        entity.property("selfHadCallRemote", 5).id(17, 1548498618119493065L);
        entity.property("classification", 5).id(18, 5552437397666991939L);
        entity.property("self_last_message_time", 6).secondaryName("selfLastMessageTime").id(19, 3957583217434781571L);
        entity.property("remote_last_message_time", 6).secondaryName("remoteLastMessageTime").id(20, 7797161684810168964L);
        entity.property("remote_receipt_time", 6).secondaryName("remoteReceiptTime").id(21, 1818972885814452159L);
        entity.property("latest_message_type", 5).secondaryName("latestMessageType").id(22, 4362114839238703837L);
        entity.entityDone();
    }

    public static BoxStoreBuilder buildModel() {
        // Each call serializes the model anew and returns the builder unbuilt, for the caller to
        // configure.
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(serializeModel());
        modelBuilder.entity(ImUserInfo_.__INSTANCE);
        modelBuilder.entity(MessageData_.__INSTANCE);
        return modelBuilder;
    }

    public static byte[] serializeModel() {
        ModelBuilder writer = new ModelBuilder();
        // lastEntityId names the highest entity id, here ImUserInfo's 4 with its uid; MessageData
        // uses 1.
        writer.lastEntityId(4, 5806513981210773110L);
        // Neither entity declares an index or a relation.
        writer.lastIndexId(0, 0L);
        writer.lastRelationId(0, 0L);
        // Each define call closes its entity with entityDone before the next one begins.
        defineImUserInfoEntity(writer);
        defineMessageDataEntity(writer);
        return writer.build();
    }
}
