/*
 * Converts Java object arrays to and from JSON arrays for fastjson. write emits the elements in
 * order. With PrettyFormat on it uses an indented form; otherwise it writes each element with a
 * class serializer or, for an object already written, as a reference. It runs inside a serializer
 * context for the array and restores the previous context when done. deserialze turns null, a
 * string or a JSON array into the requested array type, and convertArray casts each parsed element
 * to the component type.
 */
package com.norrinix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerialContext;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;

public final class ObjectArrayCodec implements ObjectSerializer, ObjectDeserializer {
    /**
     * Holds no state, so the one shared instance can serve every call.
     */
    public static final ObjectArrayCodec INSTANCE = new ObjectArrayCodec();

    @Override
    public final void write(JSONSerializer serializer, Object object, Object fieldName, Type type, int features)
            throws IOException {
        SerializeWriter serializeWriter = serializer.out;
        // Casting before the null check is harmless, because a cast of null succeeds.
        Object[] items = (Object[]) object;
        int index = 0;
        // Null becomes "[]" only when WriteNullListAsEmpty is set; otherwise the writer's
        // writeNull() handles it.
        if (object == null) {
            if (serializeWriter.isEnabled(SerializerFeature.WriteNullListAsEmpty)) {
                serializeWriter.write("[]");
                return;
            } else {
                serializeWriter.writeNull();
                return;
            }
        }
        int length = items.length;
        int lastIndex = length - 1;
        // An empty array writes [] without creating a serializer context.
        if (lastIndex == -1) {
            serializeWriter.append("[]");
        } else {
            SerialContext serialContext = serializer.getContext();
            // Registers the array as the current context, so its elements are tracked for
            // reference detection; the finally block restores the parent context even when an
            // element write throws.
            serializer.setContext(serialContext, object, fieldName, 0);
            try {
                serializeWriter.write('[');
                Class<?> lastClass = null;
                ObjectSerializer objectSerializer = null;
                if (serializeWriter.isEnabled(SerializerFeature.PrettyFormat)) {
                    serializer.incrementIndent();
                    serializer.println();
                    // Pretty output sends every element through serializer.write, without the
                    // per-class serializer reuse of the compact path.
                    while (index < length) {
                        if (index != 0) {
                            serializeWriter.write(',');
                            serializer.println();
                        }
                        serializer.write(items[index]);
                        index++;
                    }
                    serializer.decrementIdent();
                    serializer.println();
                } else {
                    // The compact path stops before the last element, which is written separately
                    // so that it is followed by ] rather than a comma. For ["a", 1, null] this
                    // loop writes "a", and 1, and the tail writes null].
                    while (index < lastIndex) {
                        Object item = items[index];
                        if (item == null) {
                            // A null element is written literally with its comma and leaves
                            // lastClass unchanged.
                            serializeWriter.append("null,");
                        } else {
                            // Items already written are written by writeReference(item) instead of
                            // by a class serializer.
                            if (!serializer.containsReference(item)) {
                                // Reuse the serializer while consecutive items share a class.
                                Class<?> itemClass = item.getClass();
                                if (itemClass == lastClass) {
                                    // The element has the same class as the previous one, so the
                                    // cached serializer is reused; the first non-null element
                                    // always takes the else branch, because lastClass starts as
                                    // null.
                                    objectSerializer.write(serializer, item, index, null, 0);
                                } else {
                                    objectSerializer = serializer.getObjectWriter(itemClass);
                                    objectSerializer.write(serializer, item, index, null, 0);
                                    lastClass = itemClass;
                                }
                            } else {
                                serializer.writeReference(item);
                            }
                            serializeWriter.write(',');
                        }
                        index++;
                    }
                    Object lastItem = items[lastIndex];
                    if (lastItem == null) {
                        // Returns early because ] is already written; the finally block still
                        // restores the context.
                        serializeWriter.append("null]");
                        return;
                    } else {
                        if (!serializer.containsReference(lastItem)) {
                            // The last element goes through writeWithFieldName with its index, not
                            // through the cached serializer.
                            serializer.writeWithFieldName(lastItem, lastIndex);
                        } else {
                            serializer.writeReference(lastItem);
                        }
                    }
                }
                serializeWriter.write(']');
            } finally {
                serializer.setContext(serialContext);
            }
        }
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONLexer lexer = parser.lexer;
        int token = lexer.token();
        // A JSON null yields a null array and moves the lexer past it, expecting a comma next.
        if (token == JSONToken.NULL) {
            lexer.nextToken(JSONToken.COMMA);
            return null;
        } else if (type == char[].class) {
            if (token == JSONToken.LITERAL_STRING) {
                String text = lexer.stringVal();
                lexer.nextToken(JSONToken.COMMA);
                return (T) text.toCharArray();
            } else if (token == JSONToken.LITERAL_INT) {
                Number number = lexer.integerValue();
                lexer.nextToken(JSONToken.COMMA);
                return (T) number.toString().toCharArray();
            } else {
                return (T) JSON.toJSONString(parser.parse()).toCharArray();
            }
        } else if (token == JSONToken.LITERAL_STRING) {
            // For any other target type, a string token is read through the lexer's bytesValue()
            // and returned directly.
            byte[] bytes = lexer.bytesValue();
            lexer.nextToken(JSONToken.COMMA);
            return (T) bytes;
        } else {
            // type must be a Class here; its component type drives both parsing and conversion.
            Class componentType = ((Class) type).getComponentType();
            JSONArray array = new JSONArray();
            // parseArray fills the JSONArray with elements already parsed toward the component
            // type.
            parser.parseArray(componentType, array, fieldName);
            return (T) convertArray(parser, componentType, array);
        }
    }

    private <T> T convertArray(DefaultJSONParser parser, Class<?> componentType, JSONArray array) {
        if (array == null) {
            return null;
        }
        int size = array.size();
        // The result is exactly the size of the parsed list, so three parsed items give a length-3
        // array of componentType.
        T result = (T) Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Object item = array.get(i);
            // An element that is the list itself is a self-reference, so the new array is stored
            // into its own slot.
            if (item == array) {
                Array.set(result, i, result);
            } else {
                if (componentType.isArray()) {
                    // Nested elements already of the component type are kept as they are; any
                    // others are treated as JSONArrays and converted by recursion.
                    if (!componentType.isInstance(item)) {
                        item = convertArray(parser, componentType, (JSONArray) item);
                    }
                } else {
                    // Scalar and object elements go through TypeUtils.cast using the parser's
                    // config.
                    item = TypeUtils.cast(item, componentType, parser.getConfig());
                }
                Array.set(result, i, item);
            }
        }
        // Links the JSONArray to the finished array and its component type.
        array.setRelatedArray(result);
        array.setComponentType(componentType);
        return result;
    }

    /** No token to match ahead: the lexer moves on as usual. */
    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
