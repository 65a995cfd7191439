/*
 * Splits arithmetic expressions into tokens, puts them in postfix order with an operator stack,
 * and then does one of two things. It can evaluate the postfix to check its shape. For expressions
 * that call functions, it can instead rebuild the call text and collect the fields and tables they
 * reference. The plain path runs splice, then midToEnd, then calculate, and getMonValue chains all
 * three. The function path runs getFields, then midToEndFunc, and checkExp replays that postfix.
 * midToEnd and calculate read the static sign map, which is empty until a CalculateExp is
 * constructed, so the static entry points build an instance first.
 */
package com.drarenor.imp.commons.utils;

import com.drarenor.imp.commons.entity.vo.FunctionExpDataVo;
import com.drarenor.imp.commons.entity.vo.FunctionExpVo;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用堆栈Stack数据结构来实现表达式的中缀转后缀然后在算出其结果
 * <p>
 * A/B + （C-D)
 *
 */
public class CalculateExp {

    private static final Logger log = LoggerFactory.getLogger(CalculateExp.class);

    /**
     * 定义符号表示优先等级
     * 括号优先级最高，乘除其次，加减级别最低
     */
    public static final HashMap<String, String> sign = new HashMap<>();

    public static String translateComputedFunction(String computedExpression){
        return null;
    }

    //定义符号优先级
    public CalculateExp() {
        // Fills the static map that every instance shares; each construction writes the same six
        // entries again. If no instance were ever built, midToEnd would treat every token,
        // operators included, as an operand.
        sign.put(")", "3");
        sign.put("*", "2");
        sign.put("/", "2");
        sign.put("+", "1");
        sign.put("-", "1");
        sign.put("(", "0");       //对"("赋最小值0表示优先级最低，不被运算符号弹出
    }

    /**
     * 将中缀表达式转为数组集合以便后缀转换
     * <p>
     * 字母和数字都当作操作数"(A+B)/C"为例转成List集合
     * A       [A]
     * A+      [A,+]
     * A+B     [A,+,B]
     * A+B)    [A,+,B,)]
     * A+B)/   [A,+,B,),/]
     * A+B)/C  [A,+,B,),/,C]
     *
     * @param str
     * @return
     */
    public List<String> transStr(String str) {
        // Each run of digits between non-digit characters becomes one operand, and each non-digit
        // character, a space included, becomes its own token; for example "12+3" gives [12, +, 3].
        List<String> strList = new ArrayList<>();
        String tmp = str.replaceAll("\\d*", "");         //去除数字
        String curLet = null;                  //当前字符
        int loc = 0;                           //定位符号
        int len = tmp.length();
        for (int i = 0; i < len; i++) {
            curLet = tmp.substring(i, i + 1);
            // str is cut just past the previous non-digit character, so the first occurrence found
            // here is always the next one in tmp, and only digits can precede it.
            loc = str.indexOf(curLet);
            if (!"".equals(str.substring(0, loc).trim())) {
                strList.add(str.substring(0, loc).trim());
            }
            strList.add(str.substring(loc, loc + 1));
            str = str.substring(loc + 1);
        }
        // Digits after the last non-digit character are still in str, so they become the final
        // operand; for "12+3" this adds "3".
        if(!str.isEmpty()){
            strList.add(str.trim());
        }
        return strList;
    }

    /**
     * 将集合中缀表达式转为数组后缀表达式
     * <p>
     * 转换过程口诀：
     * 遇数字放result
     * 遇符号放嵌入
     * 括号里全放result
     * 优先等级往上放
     * 不对称就在判
     * 平则出来到result
     *
     * @return String[]
     **/
    public String[] midToEnd(List<String> midList) {

        // embl holds pending operators and open parentheses, while result is filled in postfix
        // order and copied into an array at the end.
        Stack<String> embl = new Stack<>();   //用于嵌入，遇操作符号放置嵌入区域
        Stack<String> result = new Stack<>(); //存放结果的操作符号

        // For "3+(12+25)*20" the tokens [3,+,(,12,+,25,),*,20] give 3 12 25 + 20 * +. The inner +
        // goes above "(" because 1 > 0, and ")" moves it to result. Then * stacks above + because
        // 2 > 1, and both are flushed at the end.
        Iterator<String> it = midList.iterator();
        String curStr = null; //当前元素
        while (it.hasNext()) {
            curStr = it.next();
            if (sign.containsKey(curStr)) {//如果是运算符号，也包含"("、")"

                if (embl.isEmpty()) {      //将当前元素添加到栈里面,包含所有标志符
                    embl.push(curStr);
                    continue;
                } else {
                    if ("(".equals(curStr)) { //(）不存在比较优先级
                        embl.push(curStr);
                        continue;
                    } else {
                        if (")".equals(curStr)) {   //当前元素是")"右括号，就一次向result添加数据直至遇到"("
                            // If no "(" is below, peek on the emptied stack throws
                            // EmptyStackException, which becomes a BusinessException about half a
                            // parenthesis pair missing.
                            try {
                                while(!"(".equals(embl.peek())){  //循环前先判断 看下一步取出的数据是不是"("
                                    if (0 < embl.size()) {
                                        result.push(embl.pop());      //加入结果集
                                    } else {
                                        return null;
                                    }
                                }
                            } catch (EmptyStackException e){
                                throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"字符逻辑错误：“(、)”缺失一半。");
                            }
                            embl.pop();//直到遇到"("就把栈里的"("弹出，并且结束循环，否则会把"("的加进结果集里
                            continue;
                        }
                    }
                    //需要对一般运算符号进行优先级定义与比较
                    int p1 = Integer.parseInt(sign.get(curStr));
                    int p2 = Integer.parseInt(sign.get(embl.peek()));

                    //当前元素的优先级高于嵌入最后元素，当前元素也压入堆栈
                    if (p1 > p2) {
                        embl.push(curStr);
                        continue;

                        //当前元素优先级小于嵌入最后元素的优先级，把堆栈的元素弹到结果集直至当前元素的优先级大于嵌入最后元素的优先级
                    } else {
                        //堆栈不为空，且当前运算符的优先级不大于堆栈顶部元素的优先级时（遇"("停止）
                        while (p1 <= p2 && !embl.isEmpty()) {
                            result.push(embl.pop()); //将元素添加到结果集
                            if (embl.isEmpty()) {
                                break;
                            }
                            p2 = Integer.parseInt(sign.get(embl.peek()));
                        }
                    }
                }
                embl.push(curStr);       //运算后当前元素入栈
            } else
                // 数字符号则存入结果集result
                result.push(curStr);
        }

        // 处理非空栈
        while (!embl.isEmpty()) {
            // Pending operators are appended top first, so the one pushed earliest lands last.
            result.push(embl.pop()); //将元素添加到结果集
        }
        //将stack中的后缀表达式保存到数组
        int len = result.size();
        String[] ret = new String[len];
        for (int i = 0; i < len; i++) {
            // pop returns the last element first, so filling from the end keeps ret in push order.
            ret[len - i - 1] = result.pop();
        }
        // An unclosed "(" survives until the flush above and lands in the output, so input such as
        // "(1+2" is rejected here; a ")" pushed onto an empty stack, as in "1)", is caught the
        // same way.
        if(Arrays.stream(ret).anyMatch(s -> "(".equals(s) || ")".equals(s))){
            throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"字符逻辑错误：“(、)”缺失一半。");
        }
        return ret;
    }

    /**
     * 该方法用来计算后缀表达式的运算结果值
     * 规则：
     * 遇数字往栈顶push入
     * 遇符号往栈弹出最后两个数字
     * A = result.pop(B) result.pop(A)运算符 A运算B 然后A再压回栈
     * 直至endStr数组元素遍历完毕，最后栈只剩一个元素那就是最终结果值
     *
     * @param endStr
     * @return
     */
    public Object calculate(String[] endStr) {

        // Replays the postfix to check that every operator finds two operands and that exactly one
        // value remains. The pushed value is computed from p1 and p2, not from the popped strings.
        int len = endStr.length;
        Stack<String> calc = new Stack<>();//存放要计算的数字 这里全部使用Double表示
        double p2 = 1.00D, p1 = 1.00D;

        for (int i = 0; i < len; i++) {

            //运算符号的计算
            if (sign.containsKey(endStr[i])) {
                try {
                    // 只校验操作数，非数字时以当前下标代替
                    try {
                        // The popped strings are discarded after parsing. When one is not a
                        // number, such as a field name, the matching p2 or p1 is set to the
                        // operator's index i and keeps that value for later operators.
                        Double.parseDouble(calc.pop());
                    } catch (NumberFormatException ex) { p2 = i; }
                    try {
                        Double.parseDouble(calc.pop());
                    } catch (NumberFormatException ex) { p1 = i; }
                    log.info("current stack: " + calc);
                    calc.push(String.valueOf(simpleCalc(p1, p2, endStr[i])));//简单的四则运算
                } catch (EmptyStackException ex){
                    System.out.println("------------【 " + endStr[i]+ " 】------------");
                    // endStr[i] is already an operator here, so a parenthesis gets the parenthesis
                    // message and any other operator gets a message naming it. For "1+" the second
                    // pop finds an empty stack and the message names +.
                    if("(".equals(endStr[i]) || ")".equals(endStr[i])) {
                        throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"字符逻辑错误：“(、)”缺失一半。");
                    } else if(sign.containsKey(endStr[i])){
                        throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"表达式中【 " + endStr[i] + " 】前后存在问题，请检查。");
                    }
                    throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"运算表达式语法错误。");
                }
                //非运算符号数字的存储
            } else {
                calc.push(endStr[i]);
                log.info("current stack: " + calc);
            }
        }
        // Zero or several leftover values fail. For "[a][b]+[c]" the postfix a b c + leaves two
        // values on the stack.
        if (1 == calc.size()) {
            return calc.pop();
        }
        throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"表达式校验有误，请检查。");
    }

    public static double simpleCalc(double p1, double p2, String oper) {
        // Dispatches on the first character only, and any other operator returns p1 unchanged.
        // Double division by zero yields Infinity or NaN instead of throwing.
        switch (oper.charAt(0)) {
            case '+':
                return p1 + p2;
            case '-':
                return p1 - p2;
            case '*':
                return p1 * p2;
            case '/':
                return p1 / p2;
            default:
                return p1;
        }
    }

    public static BigDecimal simpleCalcBigDecimal(BigDecimal p1, BigDecimal p2, String oper) {
        // Same dispatch as simpleCalc, but BigDecimal division by zero throws ArithmeticException.
        switch (oper.charAt(0)) {
            case '+':
                return p1.add(p2);
            case '-':
                return p1.subtract(p2);
            case '*':
                return p1.multiply(p2);
            case '/':
                // A quotient that does not terminate, for example 1 / 3, is rounded to 34 digits.
                return p1.divide(p2, MathContext.DECIMAL128);
            default:
                return p1;
        }
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional leading minus, digits and an optional fraction, so "-2.5" matches
        // while "+2", ".5", "3." and "1e3" do not.
        return  str.matches("-?\\d+(\\.\\d+)?");
    }

    public static String getMonValue(String str) {

        // 1、初始化Calculator对象
        CalculateExp ce = new CalculateExp();

        // 2、取得后缀表达式
        String[] strings = CalculateExp.splice(str);
        // Empty tokens are dropped before evaluation. The cast holds because calculate returns a
        // string popped from its stack: "1+1" gives "2.0", and a lone operand such as "5" comes
        // back unchanged.
        String[] array = Arrays.stream(strings).filter(StringUtils::isNotEmpty).toArray(String[]::new);
        // 3、得到后缀表达式的计算结果
        log.info("后缀表达式------------ " + Arrays.toString(array));
        return (String) ce.calculate(array);
    }


    /**
     * 将表达式拆分为操作数与运算符，方括号内的内容作为一个操作数，再转为后缀表达式
     */
    public static String[] splice(String str) {
        // Built only so the static sign map is filled before midToEnd runs.
        CalculateExp ce = new CalculateExp();
        String operate="+-*/()";
        //list作为输出
        List<String> newlst=new ArrayList<String>();
        //字符串缓存池
        String key="";
        // Everything inside square brackets becomes one operand with the brackets removed, even if
        // it holds operator characters; for example "[a+b]*2" gives [a+b, *, 2].
        boolean inBracket = false;

        //拆分字符串
        for (int i = 0; i < str.length(); i++) {
            String currentChar = str.substring(i, i + 1);
            // 判断是否在方括号内
            if (currentChar.equals("[")) {
                inBracket = true;
                // 如果当前字符是 "["，直接加入字符串池
                key += currentChar;
            } else if (currentChar.equals("]")) {
                inBracket = false;
                key += currentChar;
                String operand = key.substring(1, key.length() - 1);
                newlst.add(operand);
                // Resetting here also keeps the end-of-input check from adding a closed bracket
                // operand a second time.
                key = "";
            } else if (operate.contains(currentChar)) {
                if (!inBracket) {
                    // 不在方括号内，按照拼接的规则处理
                    if (!key.isEmpty()) {
                        newlst.add(key);
                        key = "";
                    }
                    newlst.add(currentChar);
                } else {
                    // 在方括号内，将当前字符添加到字符串池
                    key += currentChar;
                }
            } else {
                // 非运算符字符，添加到缓存池
                key += currentChar;
            }

            // 如果到达表达式末尾，需要将缓存池中的字符串添加到list中
            if (i == str.length() - 1 && !key.isEmpty()) {
                if (inBracket) {
                    // 方括号未闭合，处理错误情况
                    throw new IllegalArgumentException("未闭合的方括号");
                }
                newlst.add(key);
            }
        }

        //转为后缀表达式
        return ce.midToEnd(newlst);
    }

    public static void main(String[] args) {
        String msg0 = "1+1";
        String msg = "3+(12+25)*20";
        String msg1 = "price * num * discNum + (surplusMoney + num) * [进货价] * [进货量] * [产品数] + ([营业额] + [补贴])";
        String msg2 = "[进货价] * [进货量] * [产品数] - ([营业额] + [补贴])";
        String msg3 = "[asdasd] + 6 + [asdasd] * [asdasd] /([asdasd]*8) + + [asdasd] / [asdasda]";
        String msg4 = "truncate(sign([dim_item_info__change_item_spec]), 6.2) + mod([dim_item_info__change_item_spec],[dim_item_info__change_item_spec]) * round([dim_item_info__change_item_spec], 6 ) - ceiling([dim_item_info__change_item_spec]) + abs([dim_item_info__item_code])";
        String msg5 = "([1831673715545346048]-[1831679447959343104])/[1831978611217797120]+[1832987958773288960]";
        String msg6 = "[1831673715545346048][1831679447959343104]+[1832987958773288960]";


        // Spaces are stripped first; msg6 has no operator between its first two bracketed
        // operands, so the logged postfix holds three operands and one operator.
        String[] monValue = splice(msg6.replaceAll(" ", ""));
        String[] array = Arrays.stream(monValue).filter(StringUtils::isNotEmpty).toArray(String[]::new);
        // 输出后缀表达式
        log.info("后缀表达式------------ " + Arrays.toString(monValue));
    }

    public static FunctionExpDataVo checkOutFunctionExp(String expression, List<FunctionExpVo> functionExps){
        // Returns null when no function codes are configured. Otherwise spaces are removed, the
        // text is split with the known codes as whole tokens, and it is converted to postfix along
        // with its fields and tables.
        List<String> dbFuncCode = functionExps.stream().map(FunctionExpVo::getCode).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(dbFuncCode)){
            return null;
        }
        List<String> fields = getFields(dbFuncCode, expression.replaceAll(" ", "")); //[funcName,leftPar,par,rightPar]
        return midToEndFunc(fields, dbFuncCode);
    }

    public static String checkExp(List<FunctionExpVo> functionExps, String[] postfix) {
        // Rebuilds postfix as text. A single-argument code followed by a field becomes
        // code(field), and a multi-argument code takes its next two arguments as code(a,b).
        // Operators become left op right with no parentheses. For postfix mod [a] [b], mod is
        // pushed and [a] waits above it. [b] then finds mod second from the top and yields
        // "mod([a],[b])".
        int len = postfix.length;
        Stack<String> calc = new Stack<>();
        // 单参数函数
        List<String> single = functionExps.stream()
                .filter(functionExpVo -> "single".equals(functionExpVo.getArgs()))
                .map(FunctionExpVo::getCode)
                .collect(Collectors.toList());
        // 多参数函数
        List<String> multi = functionExps.stream()
                .filter(functionExpVo -> "multi".equals(functionExpVo.getArgs()))
                .map(FunctionExpVo::getCode)
                .collect(Collectors.toList());
        // 四则运算
        HashMap<String, String> op = new HashMap<>();
        op.put("*", "2");
        op.put("/", "2");
        op.put("+", "1");
        op.put("-", "1");

        for (int i = 0; i < len; i++) {
            // A multi-argument function waits for its next argument when the stack holds its
            // first argument on top, with the function name below it.
            boolean multiArgPending = calc.size() > 1 && multi.contains(calc.get(calc.size() - 2));

            // 字段或值存储
            if(!postfix[i].contains("[") && !postfix[i].contains("]")){
                // 数字
                if(isNumeric(postfix[i]) && multiArgPending){
                    // A number there is the function's next argument; any other number is a plain
                    // operand.
                    String args = calc.pop();
                    String multiOp = calc.pop();
                    String temp = multiOp + '(' + args + "," + postfix[i] + ")";
                    log.info("多参数函数带数字计算： " + temp);
                    calc.push(temp);
                } else if (op.containsKey(postfix[i])){
                    // Too few values makes pop throw EmptyStackException, which is not caught
                    // here. Operands keep their order, so [a] [b] - gives "[a]-[b]".
                    String args1 = calc.pop();
                    String args2 = calc.pop();
                    String temp = args2 + postfix[i] + args1;
                    log.info("执行运算符运算：" + temp);
                    calc.push(temp);
                } else{
                    calc.push(postfix[i]);
                }

                continue;
            } else {
                // An empty stack gives "", so none of the code lists match a leading field.
                String opCode = calc.isEmpty() ? "" : calc.peek();
                if(single.contains(opCode)){
                    String singleOp = calc.pop();
                    String temp = singleOp + '(' + postfix[i] + ")";
                    log.info("单参数函数计算： " + temp);
                    calc.push(temp);
                } else if (multi.contains(opCode)) {
                    // A field right after a multi-argument code is its first argument and waits on
                    // top for the second.
                    calc.push(postfix[i]);
                } else if (multiArgPending) {
                    // 多参数函数存储字段
                    String args = calc.pop();
                    String multiOp = calc.pop();
                    String temp = multiOp + '(' + args + "," + postfix[i] + ")";
                    calc.push(temp);
                } else {
                    // 运算符的操作数字段
                    calc.push(postfix[i]);
                }
            }
        }
        // Anything but one finished string means some parts of the expression were never combined.
        if (1 == calc.size()) {
            return calc.pop();
        }
        throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"表达式校验有误，请检查。");
    }

    /**
     * Splits on + - * / ( ) , and =, and also cuts a token once the buffer equals a known code, so
     * "round(" yields "round". For "mod([a],[b])" the result is [mod, (, [a], [b], )] once commas
     * are dropped.
     */
    public static List<String> getFields(List<String> dbFuncCode, String str) {
        //定义一个分隔符字符串
        String operate="+-*/(),=";
        //list作为输出
        List<String> newlst=new ArrayList<String>();
        //字符串缓存池
        String key="";
        //拆分字符串
        for (int i = 0; i < str.length(); i++) {
            if(!operate.contains(str.substring(i,i+1))){
                key=key+str.substring(i,i+1).trim();
                //加入字段匹配
                if(StringUtils.isNotBlank(key) && dbFuncCode.contains(key)){
                    newlst.add(key);
                    key="";
                }
            } else {
                if(!key.isEmpty()){
                    newlst.add(key);
                }
                newlst.add(str.substring(i,i+1));
                key="";
            }
            // The last buffered token is added when input ends; a buffer already emitted as a code
            // was reset and is not added twice.
            if((i+1)==str.length() && StringUtils.isNotEmpty(key)){
                newlst.add(key);
            }

        }
        //移除逗号元素（存在于逗号相连的多参函数），sum([x],[y],[z]) = sum([x] [y] [z])
        return newlst.stream().filter(s -> !",".equals(s)).collect(Collectors.toList());
    }

    /**
     * Same stack conversion as midToEnd but with its own priority map, where "=" has the top
     * priority 4. Function codes are not operators here and go to the output as operands ahead of
     * their arguments, so round([a],6) yields round [a] 6. Field names and table prefixes are
     * collected along the way.
     */
    public static FunctionExpDataVo midToEndFunc(List<String> midList, List<String> funcCodeList) {

        FunctionExpDataVo functionExpDataVo = new FunctionExpDataVo();
        List<String> fields = new ArrayList<>();
        List<String> tables = new ArrayList<>();
        Stack<String> embl = new Stack<>();   //用于嵌入，遇操作符号放置嵌入区域
        Stack<String> result = new Stack<>(); //存放结果的操作符号
        List<String> inputFuncCode = new ArrayList<>(); //用于存放用户输入的如sum、max等信息。

        HashMap<String, String> ope = new HashMap<>();
        ope.put(")", "3");
        ope.put("*", "2");
        ope.put("/", "2");
        ope.put("+", "1");
        ope.put("-", "1");
        ope.put("(", "0");       //对"("赋最小值0表示优先级最低，不被运算符号弹出
        ope.put("=", "4");

        Iterator<String> it = midList.iterator();
        String curStr = null; //当前元素
        while (it.hasNext()) {
            curStr = it.next();
            // A token that is not a field, operator, number or empty string counts as a function
            // code typed by the user.
            if(!curStr.contains("[") && !curStr.contains("]") && !ope.containsKey(curStr) && !CalculateExp.isNumeric(curStr) && !StringUtils.isEmpty(curStr)){
                inputFuncCode.add(curStr);
            }
            if (ope.containsKey(curStr)) {//如果是运算符号，也包含"("、")"

                if (embl.isEmpty()) {      //将当前元素添加到栈里面,包含所有标志符
                    embl.push(curStr);
                    continue;
                } else {
                    if ("(".equals(curStr)) { //(）不存在比较优先级
                        embl.push(curStr);
                        continue;
                    } else {
                        if (")".equals(curStr)) {   //当前元素是")"右括号，就一次向result添加数据直至遇到"("

                            // With no "(" below, peek on the empty stack throws
                            // EmptyStackException, which is not caught here.
                            while(!"(".equals(embl.peek())){  //循环前先判断 看下一步取出的数据是不是"("
                                if (0 < embl.size()) {
                                    result.push(embl.pop());      //加入结果集
                                } else {
                                    return null;
                                }
                            }
                            embl.pop();//直到遇到"("就把栈里的"("弹出，并且结束循环，否则会把"("的加进结果集里
                            continue;
                        }
                    }
                }
                //栈顶运算符优先级不低于当前运算符时先弹到结果集（遇"("停止）
                while (!embl.isEmpty() && Integer.parseInt(ope.get(curStr)) <= Integer.parseInt(ope.get(embl.peek()))) {
                    result.push(embl.pop());
                }
                embl.push(curStr);       //其余运算符入栈，否则会被丢弃
            } else {
                if(curStr.contains("[") || curStr.contains("]")){
                    // The table is the part of the field before the first "__", cut again before
                    // any "~". "[dim_item_info__change_item_spec]" gives field
                    // "dim_item_info__change_item_spec" and table "dim_item_info". Tables are kept
                    // once each in first-seen order, while fields keep duplicates.
                    String replace = curStr.replace("[", "").replace("]", "");
                    fields.add(replace);
                    String table = "";
                    if(replace.contains("__")){
                        table = replace.split("__")[0];
                    }
                    if(table.contains("~")){
                        table = table.split("~")[0];
                    }
                    if(StringUtils.isNotEmpty(table) && !tables.contains(table)){
                        tables.add(table);
                    }
                }
                result.push(curStr);
            }



        }

        // 处理非空栈
        while (!embl.isEmpty()) {
            result.push(embl.pop()); //将元素添加到结果集
        }
        // Removing every configured code leaves only unknown words, and any such word aborts the
        // conversion.
        inputFuncCode.removeAll(funcCodeList);
        if(CollectionUtils.isNotEmpty(inputFuncCode)){
            throw new BusinessException(Status.CHECK_OUT_FUNCTION_EXPRESSION,"表达式中存在与函数不相关字符请检查。");
        }
        //将stack中的后缀表达式保存到数组
        int len = result.size();
        String[] ret = new String[len];
        for (int i = 0; i < len; i++) {
            // Same reverse fill as in midToEnd, so ret is in output order.
            ret[len - i - 1] = result.pop();
        }

        functionExpDataVo.setRet(ret);
        functionExpDataVo.setTables(tables);
        functionExpDataVo.setFields(fields);
        return functionExpDataVo;
    }
}
