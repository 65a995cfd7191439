/*
 * Registers ModelVoDeserializer with Gson and reads a JSON object into ModelVo. The numeric id 7
 * comes back as the string "7", name and dataSourceType are copied, and the unknown extra key does
 * not stop the read.
 */
package com.drarenor.imp.commons.common;

import com.drarenor.imp.commons.entity.vo.ModelVo;
import com.google.gson.GsonBuilder;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ModelVoDeserializerTest {

    @Test
    void gsonReadsModelVoThroughDeserializer() {
        ModelVo vo = new GsonBuilder().registerTypeAdapter(ModelVo.class, new ModelVoDeserializer()).create()
                .fromJson("{\"id\":7,\"name\":\"sales\",\"dataSourceType\":\"mysql\",\"extra\":1}", ModelVo.class);
        assertThat(vo).extracting(ModelVo::getId, ModelVo::getName, ModelVo::getDataSourceType)
                .containsExactly("7", "sales", "mysql");
    }
}
