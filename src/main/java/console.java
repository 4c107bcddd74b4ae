public class console{
    // 1 on a touch screen: the virtual keys are loaded, drawn and read
    public static int load_key_tex=0;
}
