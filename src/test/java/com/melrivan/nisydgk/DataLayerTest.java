/*
 * Checks four data-layer rules under Robolectric. A user saved through the Session singleton is
 * seen by a later getInstance call and is gone after deleteUserInfo. The converter from
 * JsonConverterFactory reads the result/msg/data envelope both with a generic type and as the raw
 * class. JSONBeanUtil.replaceNull empties null values, and SymbolUtil does not count digits as
 * symbols.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.httprequest.converter.JsonConverterFactory;
import com.net.framework.help.utils.JSONBeanUtil;
import com.net.framework.help.utils.SymbolUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The storage and wire rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void storedUserOutlivesTheSessionAndIsGoneAfterLogout() {
        User user = new Gson().fromJson("{\"userid\":\"1001\",\"name\":\"测试护士\"}", User.class);
        Session.getInstance().saveUser(user);

        // Reading through a new getInstance call shows that the login lives in the shared
        // instance, not in the local reference.
        Session again = Session.getInstance();
        assertTrue(again.isLogin);
        assertEquals("测试护士", again.getUser().getName());

        again.deleteUserInfo();
        assertFalse(Session.getInstance().isLogin);
    }

    @Test
    public void converterReadsTheEnvelopeTypedAndUntyped() throws Exception {
        String json = "{\"result\":\"0\",\"msg\":\"ok\",\"data\":{\"userid\":\"1001\",\"name\":\"测试护士\"}}";

        // The anonymous TypeToken subclass keeps the User argument, so the converter is asked for
        // LqtResponse<User> and data comes back as a User.
        LqtResponse<User> typed = convert(new TypeToken<LqtResponse<User>>() { }.getType(), json);
        assertTrue(typed.responseResult());
        assertEquals("测试护士", typed.getData().getName());

        // The only quoted "0" in json is the result, so the replace turns the result into "2" and
        // leaves the ids alone. With the raw class, data has no element type and must come back as
        // a Map, as the cast below expects.
        LqtResponse raw = convert(LqtResponse.class, json.replace("\"0\"", "\"2\""));
        assertFalse(raw.responseResult());
        assertEquals("2", raw.getResult());
        assertEquals("1001", ((Map) raw.getData()).get("userid"));
    }

    @Test
    public void replaceNullEmptiesTheNullValuesOfAJsonObject() throws Exception {
        // A JSON null and the text "null" must both come out as an empty string.
        JSONObject replaced = JSONBeanUtil.replaceNull(new JSONObject("{\"name\":\"测试护士\",\"phone\":null,\"email\":\"null\"}"));
        assertEquals("测试护士", replaced.getString("name"));
        assertEquals("", replaced.getString("phone"));
        assertEquals("", replaced.getString("email"));
    }

    @Test
    public void digitsAreNoSymbols() {
        for (char ch = '0'; ch <= '9'; ch++) {
            assertFalse(String.valueOf(ch), SymbolUtil.isSymbol(ch));
        }
        assertTrue(SymbolUtil.isSymbol('@'));
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Type type, String json) throws Exception {
        // Retrofit.Builder will not build without a base URL. Only the converter is used, so no
        // request is ever sent to that host.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://backend.example/app/")
                .addConverterFactory(JsonConverterFactory.create()).build();
        // No method annotations are passed, so the converter is chosen by type alone.
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }
}
