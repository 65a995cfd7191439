/*
 * Gson deserializer that builds a ModelVo from only the id, name and dataSourceType fields of a
 * JSON object and ignores any other fields.
 */
package com.drarenor.imp.commons.common;

import com.drarenor.imp.commons.entity.vo.ModelVo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ModelVoDeserializer implements JsonDeserializer<ModelVo> {

    @Override
    public ModelVo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        ModelVo vo = new ModelVo();
        // A missing key makes get return null, so getAsString throws; input that is not an object
        // fails at getAsJsonObject.
        vo.setId(obj.get("id").getAsString());
        vo.setName(obj.get("name").getAsString());
        vo.setDataSourceType(obj.get("dataSourceType").getAsString());
        return vo;
    }
}
