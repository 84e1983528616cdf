/* Backend stand-in (vplus.server): the paths of chat (IM user info, card exchange, leave my number). */
package vplus.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Card exchange through chat: a user sends one of the cards of his holder to an IM peer
 * (send-change-bc), the peer accepts (accept-bc), and from then on each side holds the other's
 * card (business-card-holder, change_bc) and may call its owner (verify-exchange-card). The
 * exchanges live in Store.exchanges. (/v1/rong-cloud/get-user-info is served by TabsApi.)
 */
final class ChatApi {
    private ChatApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // {} -> {company: my own cards (default first), change_bc: the cards I got by exchange}.
        s.auth("/v1/rong-cloud/business-card-holder", r -> {
            List<JsonObject> company = new ArrayList<>();
            for (JsonObject c : st.cards.values()) {
                if (Json.num(c, "user_id") == r.uid()) {
                    JsonObject row = holderRow(c);
                    if (Json.num(c, "id") == r.user.bc_id) {
                        company.add(0, row);
                    } else {
                        company.add(row);
                    }
                }
            }
            return Json.ok(Json.obj("company", Json.arr(company), "change_bc", Json.arr(changeBc(st, r.user))));
        });

        // {send_bc_id, send_code, receive_bc_id}: asks the peer to exchange cards. The app sends the
        // peer's IM user id as receive_bc_id (a card id is taken too); send_bc_id is a card of my
        // holder (one of mine or one I got by exchange); send_code ties the request to the chat message.
        s.auth("/v1/rong-cloud/send-change-bc", r -> {
            String code = r.p("send_code");
            if (code.isEmpty()) {
                return Json.err(1, "交换码不能为空");
            }
            if (byCode(st, code) != null) {
                return Json.err(1, "交换码已存在");
            }
            JsonObject card = st.cards.get(r.i("send_bc_id", 0));
            if (card == null || !inHolder(st, r.user, card)) {
                return Json.err(1, "请选择要发送的微站");
            }
            Store.User peer = st.userByImId(r.p("receive_bc_id"));
            if (peer == null) {
                JsonObject peerCard = st.cards.get(r.i("receive_bc_id", 0));
                peer = peerCard == null ? null : st.users.get(Json.num(peerCard, "user_id"));
            }
            if (peer == null) {
                return Json.err(1, "对方不存在");
            }
            if (peer.uid == r.uid()) {
                return Json.err(1, "不能和自己交换微站");
            }
            JsonObject ex = Json.obj("id", st.newId(), "send_code", code, "send_user", r.uid(),
                    "send_bc_id", Json.num(card, "id"), "receive_user", peer.uid, "receive_bc_id", peer.bc_id,
                    "status", 0, "del_send", false, "del_receive", false,
                    "create_time", Json.time(System.currentTimeMillis()));
            st.exchanges.add(ex);
            return Json.ok(Json.obj("im_exchange_id", Json.str(ex, "id")));
        });

        // {send_code, status 1 accept | 2 ignore}: the receiver answers a request once.
        s.auth("/v1/rong-cloud/accept-bc", r -> {
            JsonObject ex = byCode(st, r.p("send_code"));
            if (ex == null || Json.num(ex, "receive_user") != r.uid()) {
                return Json.err(1, "交换请求不存在");
            }
            int status = r.i("status", 0);
            if (status != 1 && status != 2) {
                return Json.err(1, "状态不正确");
            }
            if (Json.num(ex, "status") != 0) {
                return Json.err(1, Json.num(ex, "status") == 1 ? "已同意该请求" : "已忽略该请求");
            }
            ex.addProperty("status", status);
            if (status == 1) {
                // The receiver gives the card that is his default now.
                ex.addProperty("receive_bc_id", r.user.bc_id);
            }
            return Json.ok(Json.obj("status", status));
        });

        // {user_bc_id = my card, bc_id = the other card} -> {status: 1 when I hold that card by an
        // accepted exchange, so may call its owner; else 0}.
        s.auth("/v1/rong-cloud/verify-exchange-card", r -> {
            JsonObject mine = st.cards.get(r.i("user_bc_id", 0));
            if (mine == null || Json.num(mine, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            JsonObject other = st.cards.get(r.i("bc_id", 0));
            if (other == null) {
                return Json.err(1, "名片不存在");
            }
            boolean held = false;
            for (JsonObject c : changeBc(st, r.user)) {
                held |= Json.str(c, "id").equals(Json.str(other, "id"));
            }
            return Json.ok(Json.obj("status", held ? 1 : 0));
        });
    }

    /**
     * The cards a user got by accepted exchanges and has not deleted from his holder, newest first,
     * one row a card: the other side's card with im_exchange_id = the exchange's id.
     */
    static List<JsonObject> changeBc(Store st, Store.User u) {
        Map<String, JsonObject> byCard = new LinkedHashMap<>();
        for (int i = st.exchanges.size() - 1; i >= 0; i--) {
            JsonObject ex = st.exchanges.get(i);
            if (Json.num(ex, "status") != 1) {
                continue;
            }
            boolean sender = Json.num(ex, "send_user") == u.uid;
            boolean receiver = Json.num(ex, "receive_user") == u.uid;
            if ((sender && ex.get("del_send").getAsBoolean()) || (receiver && ex.get("del_receive").getAsBoolean())
                    || (!sender && !receiver)) {
                continue;
            }
            JsonObject card = st.cards.get(Json.num(ex, sender ? "receive_bc_id" : "send_bc_id"));
            if (card == null || Json.num(card, "user_id") == u.uid || byCard.containsKey(Json.str(card, "id"))) {
                continue;
            }
            JsonObject row = holderRow(card);
            row.addProperty("phone", Json.str(card, "phone"));
            row.addProperty("email", Json.str(card, "email"));
            row.addProperty("im_exchange_id", Json.str(ex, "id"));
            byCard.put(Json.str(card, "id"), row);
        }
        return new ArrayList<>(byCard.values());
    }

    private static JsonObject holderRow(JsonObject card) {
        return Json.obj("id", Json.str(card, "id"), "name", Json.str(card, "name"),
                "avatar_url", Json.str(card, "avatar_url"), "corp_name", Json.str(card, "corp_name"),
                "position", Json.str(card, "position"));
    }

    private static boolean inHolder(Store st, Store.User u, JsonObject card) {
        if (Json.num(card, "user_id") == u.uid) {
            return true;
        }
        for (JsonObject c : changeBc(st, u)) {
            if (Json.str(c, "id").equals(Json.str(card, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject byCode(Store st, String code) {
        for (JsonObject ex : st.exchanges) {
            if (Json.str(ex, "send_code").equals(code)) {
                return ex;
            }
        }
        return null;
    }
}
