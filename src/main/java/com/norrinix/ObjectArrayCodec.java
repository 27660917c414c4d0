package com.norrinix;

import com.norrinix.thirdparty.fastjson.JSONArray;
import com.norrinix.thirdparty.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;

public final class ObjectArrayCodec implements ObjectSerializer, ObjectDeserializer {
    public static final ObjectArrayCodec INSTANCE = new ObjectArrayCodec();

    // Written chars: 91 = '[', 44 = ',', 93 = ']'.
    @Override // com.norrinix.ObjectSerializer
    public final void a(JSONSerializer serializer, Object object, Object fieldName, Type type) throws IOException {
        // The caller must pass an Object[] or null; other array types such as int[] fail the cast
        // below.
        int closingBracket;
        String emptyArray;
        SerializeWriter serializeWriter = serializer.b;
        Object[] items = (Object[]) object;
        int index = 0;
        // Null becomes "[]" only when WriteNullListAsEmpty is set; otherwise the writer's i()
        // handles it.
        if (object == null) {
            if ((serializeWriter.c & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                serializeWriter.write("[]");
                return;
            } else {
                serializeWriter.i();
                return;
            }
        }
        int length = items.length;
        int lastIndex = length - 1;
        // An empty array is written as "[]" without entering a serial context.
        if (lastIndex == -1) {
            emptyArray = "[]";
        } else {
            SerialContext serialContext = serializer.m;
            // The previous context is restored in the finally block, including on the early
            // "null]" return and on exceptions.
            serializer.a(serialContext, object, fieldName, 0);
            try {
                serializeWriter.write(91);
                Class<?> lastClass = null;
                ObjectSerializer objectSerializer = null;
                if ((serializeWriter.c & SerializerFeature.PrettyFormat.mask) != 0) {
                    serializer.m();
                    serializer.n();
                    // Pretty output sends every element through serializer.a, without the
                    // per-class serializer reuse of the compact path.
                    while (index < length) {
                        if (index != 0) {
                            serializeWriter.write(44);
                            serializer.n();
                        }
                        serializer.a(items[index]);
                        index++;
                    }
                    serializer.b();
                    serializer.n();
                    closingBracket = 93;
                } else {
                    // Every element except the last is written with a trailing comma, and the last
                    // one closes the array. With length 1 this loop is skipped.
                    while (index < lastIndex) {
                        Object item = items[index];
                        if (item == null) {
                            serializeWriter.append("null,");
                        } else {
                            // Items already present in serializer.l are written by b(item) instead
                            // of by a class serializer.
                            if (serializer.l == null || !serializer.l.containsKey(item)) {
                                // Reuse the serializer while consecutive items share a class.
                                Class<?> itemClass = item.getClass();
                                // lastClass starts null and getClass never returns null, so the
                                // first non-null item always looks up a serializer.
                                if (itemClass == lastClass) {
                                    objectSerializer.a(serializer, item, Integer.valueOf(index), null);
                                } else {
                                    objectSerializer = serializer.a.a(itemClass);
                                    objectSerializer.a(serializer, item, Integer.valueOf(index), null);
                                    lastClass = itemClass;
                                }
                            } else {
                                serializer.b(item);
                            }
                            serializeWriter.write(44);
                        }
                        index++;
                    }
                    Object lastItem = items[lastIndex];
                    if (lastItem == null) {
                        serializeWriter.append("null]");
                        return;
                    } else {
                        if (serializer.l == null || !serializer.l.containsKey(lastItem)) {
                            // The last item is passed with its index as the field name.
                            serializer.b(lastItem, Integer.valueOf(lastIndex));
                        } else {
                            serializer.b(lastItem);
                        }
                        closingBracket = 93;
                    }
                }
                serializeWriter.write(closingBracket);
                return;
            } finally {
                serializer.m = serialContext;
            }
        }
        serializeWriter.append((CharSequence) emptyArray);
    }

    // Lexer tokens: 8 = null, 4 = string, 2 = integer, 16 = comma.
    @Override // com.norrinix.ObjectDeserializer
    public <T> T a(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONLexer lexer = parser.e;
        int token = lexer.u();
        // A null token yields a null array, whatever the requested type.
        if (token == 8) {
            lexer.b(16);
            return null;
        } else if (type == char[].class) {
            if (token == 4) {
                String text = lexer.t();
                lexer.b(16);
                return (T) text.toCharArray();
            } else if (token == 2) {
                Number number = lexer.f();
                lexer.b(16);
                return (T) number.toString().toCharArray();
            } else {
                // Any other token is parsed as a value and re-serialized, so the char[] receives
                // its JSON text.
                return (T) JSON.toJSONString(parser.G()).toCharArray();
            }
        } else if (token == 4) {
            byte[] bytes = lexer.a();
            lexer.b(16);
            return (T) bytes;
        } else {
            // type must be a Class here; a generic array type fails this cast.
            Class componentType = ((Class) type).getComponentType();
            JSONArray array = new JSONArray();
            parser.a(componentType, array, fieldName);
            return (T) convertArray(parser, componentType, array);
        }
    }

    private <T> T convertArray(DefaultJSONParser parser, Class<?> componentType, JSONArray array) {
        if (array == null) {
            return null;
        }
        int size = array.size();
        T result = (T) Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Object item = array.get(i);
            // An element that is the JSONArray itself maps to the result array, which keeps
            // self-references intact.
            if (item == array) {
                Array.set(result, i, result);
            } else {
                if (componentType.isArray()) {
                    if (!componentType.isInstance(item)) {
                        item = convertArray(parser, componentType, (JSONArray) item);
                    }
                } else {
                    item = TypeUtils.a(item, componentType, parser.b);
                }
                Array.set(result, i, item);
            }
        }
        array.setRelatedArray(result);
        array.setComponentType(componentType);
        return result;
    }
}
