// Real numbers of the MIDletPascal runtime, kept as double
public class F{
    public static double fI(int i){
        return i;
    }
    
    /**
     * Truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
     */
    public static int tI(double a){
        return (int)a;
    }
    
    public static double M(double a,double b){
        return a*b;
    }
    
    public static double C(double a){
        return Math.cos(a);
    }
    
    public static double s(double a){
        return Math.sin(a);
    }
}
